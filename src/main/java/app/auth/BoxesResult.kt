package app.auth

import app.barcode.VisibleBox

/** The boxes to highlight over a frame of [frameWidth] x [frameHeight] pixels (the scan overlay draws them). */
data class BoxesResult(val boxes: List<VisibleBox>, val frameWidth: Int, val frameHeight: Int)
