package scanner

import android.graphics.RectF

/** The code boxes found in one camera frame of [frameWidth] x [frameHeight] (ContourLambda kind 3 draws them). */
class ScanOverlay(val frameWidth: Int, val frameHeight: Int, val boxes: List<Box>) {
    class Box(val bounds: RectF, val isConfirmed: Boolean)
}
