@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp

/*
 * R8 names of androidx.compose.ui.graphics.drawscope. Colors, offsets and sizes travel packed in a
 * Long; a `$default` mask bit set leaves the library default of that parameter in place.
 */

/** androidx.compose.ui.graphics.drawscope.DrawScope */
typealias d_2 = DrawScope

/** DrawScope.size, packed. */
fun DrawScope.f(): Long = size.packedValue

/** DrawScope.drawContext */
fun DrawScope.Y(): DrawContext = drawContext

/** DrawContext.canvas */
fun DrawContext.j(): Canvas = canvas

/** Density.toPx(value.dp) */
fun DrawScope.W(value: Int): Float = value.dp.toPx()

/** drawRect(color, topLeft, size, alpha, style); mask bits: 3 alpha, 4 style. */
fun DrawScope.Companion.f0(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) {
    scope.drawRect(
        Color(color.toULong()), Offset(topLeft), Size(size),
        alpha = if (mask and 8 != 0) 1.0f else alpha,
        style = if (mask and 16 != 0) Fill else style,
    )
}

/** drawCircle(color, radius, center, style); mask bit 4: style. */
fun DrawScope.Companion.L(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle, mask: Int) {
    scope.drawCircle(
        Color(color.toULong()), radius, Offset(center),
        style = if (mask and 16 != 0) Fill else style,
    )
}

/** drawOutline(outline, brush, alpha); mask bit 2: alpha. */
fun DrawScope.Companion.o0(scope: DrawScope, outline: Outline, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawOutline(
        outline, brush,
        alpha = if (mask and 4 != 0) 1.0f else alpha,
        style = if (mask and 8 != 0 || style == null) Fill else style,
    )
}

/** androidx.compose.ui.graphics.drawscope.Fill */
object g_2 {
    @JvmField
    val a: DrawStyle = Fill
}

/** Stroke(width, miter, cap, join); mask bits: 1 miter, 2 cap, 3 join. */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    join = if (mask and 8 != 0) Stroke.DefaultJoin else StrokeJoin(join),
)
