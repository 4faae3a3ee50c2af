@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.ui.Modifier */
typealias p_2 = Modifier

/** Modifier.then(other) */
fun Modifier.j(other: Modifier): Modifier = then(other)

/** androidx.compose.ui.Modifier.Element */
typealias n_2 = Modifier.Element

/** androidx.compose.ui.Modifier.Companion */
object m_2 {
    /** The Modifier companion itself: the empty modifier. */
    @JvmField
    val b: Modifier = Modifier
}

/** androidx.compose.ui.ComposedModifierKt */
object a_2 {
    /** Modifier.composed(factory) */
    @JvmStatic
    fun b(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed { factory.invoke(this, currentComposer, 0) }

    /** Composer.materialize(modifier) */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** androidx.compose.ui.Alignment.Companion */
object b_2 {
    /** Alignment.TopStart */
    @JvmField
    val h: Alignment = Alignment.TopStart

    /** Alignment.Center */
    @JvmField
    val H: Alignment = Alignment.Center

    /** Alignment.Top */
    @JvmField
    val X: Alignment.Vertical = Alignment.Top

    /** Alignment.CenterVertically */
    @JvmField
    val Y: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Start */
    @JvmField
    val h0: Alignment.Horizontal = Alignment.Start

    /** Alignment.CenterHorizontally */
    @JvmField
    val i0: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.End */
    @JvmField
    val j0: Alignment.Horizontal = Alignment.End
}

/** androidx.compose.ui.Alignment */
typealias g_2 = Alignment

/**
 * Alignment.align on packed values: [size] and [space] are packed IntSizes, the result a packed
 * IntOffset (x in the high 32 bits, y in the low 32 bits).
 */
fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
    val offset = align(
        IntSize((size shr 32).toInt(), size.toInt()),
        IntSize((space shr 32).toInt(), space.toInt()),
        layoutDirection,
    )
    return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
}

/** androidx.compose.ui.Modifier.Node */
typealias o = Modifier.Node

/** Modifier.Node.kindSet: the kinds of node this node is. */
val Modifier.Node.x: Int get() = kindSet

/** Modifier.Node.aggregateChildKindSet: the kinds of this node and those after it. */
val Modifier.Node.y: Int get() = aggregateChildKindSet

/** Modifier.Node.parent */
val Modifier.Node.H: Modifier.Node? get() = parent

/** Modifier.Node.child */
val Modifier.Node.L: Modifier.Node? get() = child

/** A list row's slot R8 merged; kind 7 (a client row's headline) shows the client's name. */
class l_2(private val kind: Int, private val target: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        p0.invokeComposable(composer) { androidx.compose.material3.Text((target as app.crm.Contact).name) }
}
