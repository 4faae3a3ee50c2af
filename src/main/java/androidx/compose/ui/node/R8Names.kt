@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.node

/* R8 names in androidx.compose.ui.node. */

/** LayoutNode */
typealias a = LayoutNode

/** LayoutNode.nodes */
val LayoutNode.u0: NodeChain get() = nodes
