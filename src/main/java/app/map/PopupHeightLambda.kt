/*
 * Computes the largest popup height that fits beside an anchor within the window's visible frame
 * and writes it into heightState. The frame is narrowed by margin on both ends. The anchor's
 * rectangle comes from its layout coordinates, or from Rect.Zero when there is no anchor.
 */
package app.map

import T0.*
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.dialer.ui.P4_2
import app.dialer.ui.a6_2
import kotlin.math.max
import kotlin.math.roundToInt

fun View.maxPopupHeight(
    anchor: MutableState<LayoutCoordinates?>,
    margin: Int,
    heightState: MutableIntState
) {
    val insetsRect = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
    val top = insetsRect.top.toFloat()
    val bottom = insetsRect.bottom.toFloat()
    val topLimit = top + margin
    val bottomLimit = bottom - margin

    val position = anchor.value?.let { coordinates ->
        P4_2.a(coordinates.e(Offset.Zero.packedValue), a6_2.c(coordinates.l()))
    } ?: androidx.compose.ui.geometry.Rect.Zero

    // Larger of the room above and below the anchor; the whole frame when the anchor lies outside it
    val available = when {
        // Example: with frame 0 to 1000 and margin 16, an anchor from 300 to 340 gives max(284,
        // 644) = 644. An anchor at 1200 gives the whole 968.
        position.top > bottom || position.bottom < top -> (bottomLimit - topLimit).roundToInt()
        else -> maxOf(position.top - topLimit, bottomLimit - position.bottom).roundToInt()
    }

    // Clamped so that a margin larger than the room yields 0 rather than a negative height.
    heightState.intValue = max(available, 0)
}
