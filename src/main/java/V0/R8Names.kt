/*
 * Gives short names to members of androidx.compose.ui.node and to the drawing and semantics types
 * its nodes use. Typealiases stand for the classes, extension properties and functions each
 * forward to one member, and objects hold companion values and top-level functions as fields and
 * static functions. Before the library call, packed Long arguments become Offset values, Int
 * arguments become StrokeCap and BlendMode, and drawLine gets null as its path effect. Private
 * members are reached through Java reflection, which looks the method or field up again on every
 * call. No state is kept between calls, so the forwarders need no order.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", 
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST", "ClassName",
)

package V0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireOwner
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

/** androidx.compose.ui.node.TailModifierNode */
typealias q0 = androidx.compose.ui.node.TailModifierNode

/** NodeChain.tail */
val androidx.compose.ui.node.NodeChain.e: androidx.compose.ui.Modifier.Node get() = tail

/** NodeChain.head */
val androidx.compose.ui.node.NodeChain.f: androidx.compose.ui.Modifier.Node get() = head

/** androidx.compose.ui.node.LayoutNodeLayoutDelegate */
typealias O = androidx.compose.ui.node.LayoutNodeLayoutDelegate

/** LayoutNodeLayoutDelegate.outerCoordinator */
fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.a(): androidx.compose.ui.node.NodeCoordinator = outerCoordinator

/** LayoutNodeLayoutDelegate.layoutNode */
val androidx.compose.ui.node.LayoutNodeLayoutDelegate.a: androidx.compose.ui.node.LayoutNode get() = layoutNode

/** androidx.compose.ui.node.NodeCoordinator */
typealias c0 = androidx.compose.ui.node.NodeCoordinator

/** NodeCoordinator.wrappedBy */
val androidx.compose.ui.node.NodeCoordinator.Z: androidx.compose.ui.node.NodeCoordinator? get() = wrappedBy

/** NodeCoordinator.placementScope */
val androidx.compose.ui.node.NodeCoordinator.Q: androidx.compose.ui.layout.Placeable.PlacementScope get() = placementScope

/** The coordinator's private drawContainedDrawModifiers(canvas), with no parent layer. */
fun androidx.compose.ui.node.NodeCoordinator.C0(canvas: androidx.compose.ui.graphics.Canvas) {
    // The method is looked up on NodeCoordinator itself, not on this.javaClass, because
    // getDeclaredMethod sees only methods the given class declares; this way it is still found
    // when the receiver's runtime class is a subclass. The lookup needs the exact parameter list,
    // Canvas then GraphicsLayer, and throws NoSuchMethodException when no such method exists.
    // Passing null as the second argument leaves out the parent layer. An exception thrown by the
    // method itself comes back wrapped in InvocationTargetException.
    androidx.compose.ui.node.NodeCoordinator::class.java.getDeclaredMethod(
        "drawContainedDrawModifiers",
        androidx.compose.ui.graphics.Canvas::class.java,
        androidx.compose.ui.graphics.layer.GraphicsLayer::class.java,
    ).let { it.isAccessible = true; it.invoke(this, canvas, null) }
}

/** androidx.compose.ui.node.MeasurePassDelegate */
typealias N = androidx.compose.ui.node.MeasurePassDelegate

/** MeasurePassDelegate's private placeOuterCoordinatorLayerBlock. */
val androidx.compose.ui.node.MeasurePassDelegate.w0: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?
    get() = placeField("placeOuterCoordinatorLayerBlock")

/** MeasurePassDelegate's private placeOuterCoordinatorPosition (an IntOffset, packed). */
val androidx.compose.ui.node.MeasurePassDelegate.x0: Long get() = placeField("placeOuterCoordinatorPosition")

/** MeasurePassDelegate's private placeOuterCoordinatorZIndex. */
val androidx.compose.ui.node.MeasurePassDelegate.y0: Float get() = placeField("placeOuterCoordinatorZIndex")

/**
 * javaClass is the receiver's runtime class, and getDeclaredField sees only the fields that class
 * declares itself, so the named field must be declared there rather than inherited. Field.get
 * boxes primitives: for x0 the long position comes back as a java.lang.Long that the Long getter
 * unboxes, and y0 likewise gets a boxed Float. The cast to T is unchecked because T is erased, so
 * a field of another type fails only where the caller uses the result, as a ClassCastException.
 */
private fun <T> androidx.compose.ui.node.MeasurePassDelegate.placeField(name: String): T =
    javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }

/** Top-level functions of androidx.compose.ui.node (DelegatableNodeKt, LayoutNodeKt, ...). */
object f {
    /** CompositionLocalConsumerModifierNode.currentValueOf(local) */
    @JvmStatic
    fun <T> p(node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T =
        node.currentValueOf(local)

    /** The private pop() of the node walks: the last node of the stack, null when there is none. */
    @JvmStatic
    fun f(stack: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>?): androidx.compose.ui.Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    /** LayoutNode.requireOwner() */
    @JvmStatic
    fun C(layoutNode: androidx.compose.ui.node.LayoutNode): androidx.compose.ui.node.Owner = layoutNode.requireOwner()
}

/** androidx.compose.ui.node.DelegatableNodeKt: B = requireOwner(node). */
object f_2 {
    /**
     * Takes any DelegatableNode, where f.C takes a LayoutNode; each forwards to the requireOwner
     * overload for its argument type.
     */
    @JvmStatic
    fun B(node: androidx.compose.ui.node.DelegatableNode): androidx.compose.ui.node.Owner = node.requireOwner()
}
