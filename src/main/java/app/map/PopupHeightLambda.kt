package app.map

import G0.*
import T0.*
import android.graphics.Rect
import android.view.View
import app.dialer.ui.P4_2
import app.dialer.ui.a6_2
import kotlin.math.max
import kotlin.math.roundToInt
import p0.*

fun View.maxPopupHeight(
    anchor: p0.W_2<T0.r_2?>,
    margin: Int,
    heightState: p0.b0_2
) {
    // The visible display frame leaves out the system bars and the keyboard, so the popup fits the
    // space actually shown.
    val insetsRect = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
    val top = insetsRect.top.toFloat()
    val bottom = insetsRect.bottom.toFloat()
    val topLimit = top + margin
    val bottomLimit = bottom - margin

    val position = anchor.value?.let { coordinates ->
        P4_2.a(coordinates.e(G0.c_2.b), a6_2.c(coordinates.l()))
    } ?: G0.d_2.e

    // Larger of the room above and below the anchor; the whole frame when the anchor lies outside it
    val available = when {
        position.b > bottom || position.d < top -> (bottomLimit - topLimit).roundToInt()
        else -> maxOf(position.b - topLimit, bottomLimit - position.d).roundToInt()
    }

    // Clamped at zero when the margins exceed the frame. For example, a 100px frame with 60px
    // margins gives -20, so 0 is used.
    heightState.e(max(available, 0))
}
