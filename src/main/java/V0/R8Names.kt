@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package V0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

/** androidx.compose.ui.node.ComposeUiNode.Companion: the node constructors and setters. */
object j {
    /** Constructor */
    @JvmField
    val b = ComposeUiNode.Constructor

    /** VirtualConstructor */
    @JvmField
    val c = ComposeUiNode.VirtualConstructor

    /** SetResolvedCompositionLocals */
    @JvmField
    val e = ComposeUiNode.SetResolvedCompositionLocals

    /** SetMeasurePolicy */
    @JvmField
    val f = ComposeUiNode.SetMeasurePolicy

    /** SetCompositeKeyHash */
    @JvmField
    val g = ComposeUiNode.SetCompositeKeyHash
}

/** androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction */
typealias r0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/** androidx.compose.ui.node.TraversableNode */
typealias s0_2 = androidx.compose.ui.node.TraversableNode

/** androidx.compose.ui.graphics.drawscope.ContentDrawScope, as the layout node draws with it. */
typealias I_2 = ContentDrawScope

/** ContentDrawScope.drawContent() */
fun ContentDrawScope.a() = drawContent()

/** The draw scope that holds the canvas and its size. */
val ContentDrawScope.h: DrawScope get() = this

/** Density.toPx(dp) */
fun ContentDrawScope.W(dp: Float): Float = Dp(dp).toPx()

/** drawLine(brush, start, end, strokeWidth, cap, alpha = alpha, colorFilter, blendMode), points packed. */
fun ContentDrawScope.d(
    brush: Brush,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: Int,
) = drawLine(brush, Offset(start), Offset(end), strokeWidth, StrokeCap(cap), null, alpha, colorFilter, BlendMode(blendMode))

/** androidx.compose.ui.node.SemanticsModifierNode */
typealias p0 = androidx.compose.ui.node.SemanticsModifierNode

/** SemanticsModifierNode.shouldClearDescendantSemantics */
fun androidx.compose.ui.node.SemanticsModifierNode.B(): Boolean = shouldClearDescendantSemantics

/** SemanticsModifierNode.shouldMergeDescendantSemantics */
fun androidx.compose.ui.node.SemanticsModifierNode.p0(): Boolean = shouldMergeDescendantSemantics

/** SemanticsModifierNode.applySemantics() into [config]. */
fun androidx.compose.ui.node.SemanticsModifierNode.n(config: androidx.compose.ui.semantics.SemanticsPropertyReceiver) =
    with(this) { config.applySemantics() }

/** androidx.compose.ui.node.DelegatingNode */
typealias n = androidx.compose.ui.node.DelegatingNode

/** DelegatingNode.delegate: the first node it delegates to. */
val androidx.compose.ui.node.DelegatingNode.k0: androidx.compose.ui.Modifier.Node? get() = delegate
