@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package V0

import androidx.compose.ui.node.ComposeUiNode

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

/** androidx.compose.ui.graphics.drawscope.ContentDrawScope */
typealias I_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** ContentDrawScope.drawContent() */
fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.a() = drawContent()
