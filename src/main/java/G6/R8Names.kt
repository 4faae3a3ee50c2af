package G6

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * androidx.compose.ui.graphics.vector.PathBuilder, which R8 merged into a class whose constructor
 * takes the merged class's kind (10 is the path builder).
 */
object g_2 {
    operator fun invoke(kind: Int): PathBuilder = PathBuilder()
}

/** PathBuilder's nodes, the list addPath takes. */
val PathBuilder.w: List<PathNode> get() = nodes

/** moveTo(x, y) */
fun PathBuilder.I(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** lineTo(x, y) */
fun PathBuilder.G(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** lineToRelative(dx, dy) */
fun PathBuilder.H(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)

/** horizontalLineTo(x) */
fun PathBuilder.C(x: Float): PathBuilder = horizontalLineTo(x)

/** horizontalLineToRelative(dx) */
fun PathBuilder.D(dx: Float): PathBuilder = horizontalLineToRelative(dx)

/** verticalLineTo(y) */
fun PathBuilder.U(y: Float): PathBuilder = verticalLineTo(y)

/** verticalLineToRelative(dy) */
fun PathBuilder.V(dy: Float): PathBuilder = verticalLineToRelative(dy)

/** curveTo(x1, y1, x2, y2, x3, y3) */
fun PathBuilder.t(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder =
    curveTo(x1, y1, x2, y2, x3, y3)

/** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

/** close() */
fun PathBuilder.r(): PathBuilder = close()
