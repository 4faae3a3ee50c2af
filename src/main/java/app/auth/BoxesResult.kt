package app.auth

import app.barcode.VisibleBox

/** The boxes to highlight over a frame of [width] x [height] pixels. */
data class BoxesResult(val boxes: List<VisibleBox>, val width: Int, val height: Int)
