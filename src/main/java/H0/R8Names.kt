@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package H0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin

/*
 * R8 names of androidx.compose.ui.graphics. Colors travel as their packed Long (Color.value as
 * bits), as R8 keeps the value class unboxed.
 */

/** The packed bits of a color. */
private val Color.bits: Long get() = value.toLong()

/** androidx.compose.ui.graphics.Color.Companion */
object r_2 {
    /** Color.Black */
    @JvmField
    val b: Long = Color.Black.bits

    /** Color.White */
    @JvmField
    val c: Long = Color.White.bits

    /** Color.Unspecified */
    @JvmField
    val g: Long = Color.Unspecified.bits

    /** Color.copy(alpha = alpha) */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).bits
}

/** androidx.compose.ui.graphics.ColorKt and the Path factory. */
object B_2 {
    /** Color(argb) */
    @JvmStatic
    fun b(color: Long): Long = Color(color).bits

    /** Path() */
    @JvmStatic
    fun f(): Path = Path()
}

/** androidx.compose.ui.graphics.SolidColor */
typealias H_2 = SolidColor

/** SolidColor(color) from a packed color. */
fun H_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** SolidColor.value, packed. */
val SolidColor.a: Long get() = value.bits

/** androidx.compose.ui.graphics.Brush */
typealias n_2 = Brush

/** androidx.compose.ui.graphics.Outline */
typealias A_2 = Outline

/** androidx.compose.ui.graphics.Shape */
typealias F_2 = Shape

/** androidx.compose.ui.graphics.Path */
typealias h_2 = Path

/** androidx.compose.ui.graphics.Shadow */
typealias E_2 = Shadow

/** Shadow.None */
val Shadow.Companion.d: Shadow get() = Shadow.None

/** androidx.compose.ui.graphics.TransformOrigin */
typealias I_2 = TransformOrigin

/** TransformOrigin.packedValue */
val TransformOrigin.a: Long get() = packedValue

/** TransformOrigin.Center, packed. */
val TransformOrigin.Companion.b: Long get() = TransformOrigin.Center.packedValue

/**
 * androidx.compose.ui.graphics.BlockGraphicsLayerModifier, a Kotlin-internal node: callers see it
 * as the Modifier.Node it is.
 */
typealias m_2 = Modifier.Node

/** BlockGraphicsLayerModifier.layerBlock */
val Modifier.Node.j0: GraphicsLayerScope.() -> Unit get() = (this as BlockGraphicsLayerModifier).layerBlock

/** androidx.compose.ui.graphics.GraphicsLayerScope */
typealias D_2 = GraphicsLayerScope

/** GraphicsLayerScope.alpha */
fun GraphicsLayerScope.a(value: Float) {
    alpha = value
}

/** GraphicsLayerScope.scaleX */
fun GraphicsLayerScope.b(value: Float) {
    scaleX = value
}

/** GraphicsLayerScope.scaleY */
fun GraphicsLayerScope.d(value: Float) {
    scaleY = value
}

/** GraphicsLayerScope.transformOrigin, from a packed origin. */
fun GraphicsLayerScope.e(origin: Long) {
    transformOrigin = TransformOrigin(origin)
}

/** androidx.compose.ui.graphics.Canvas */
typealias p = androidx.compose.ui.graphics.Canvas

/** Canvas.drawPath(path, paint), save() and restore(). */
fun androidx.compose.ui.graphics.Canvas.f(path: Path, paint: androidx.compose.ui.graphics.Paint) = drawPath(path, paint)
fun androidx.compose.ui.graphics.Canvas.d() = save()
fun androidx.compose.ui.graphics.Canvas.r() = restore()

/** androidx.compose.ui.graphics.CanvasKt-level defaults: k = clipRect$default(canvas, rect). */
object p_2 {
    @JvmStatic
    fun k(canvas: androidx.compose.ui.graphics.Canvas, rect: androidx.compose.ui.geometry.Rect) = canvas.clipRect(rect)
}
