@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.outline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The R8 outlines of the layout-node call sequences under the names these callers give them; the
 * sequences themselves stand in A9.d_2, where most callers reach them.
 */
object ComposeOutlines {
    /** Stores the key hash as the remembered value and sets it on the current node. */
    @JvmStatic
    fun updateKeyHash(value: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) =
        A9.d_2.v(value, composer, key, block)

    /** Runs the node's skippable update, then starts the content group [key]. */
    @JvmStatic
    fun startContent(
        changed: Int,
        content: Function3<SkippableUpdater<Any?>, Composer, Int, Unit>,
        updater: SkippableUpdater<Any?>,
        composer: Composer,
        key: Int,
    ) = A9.d_2.w(changed, content, updater, composer, key)

    /** Ends the content group, the node and the two layout groups; a true flag ends a node. */
    @JvmStatic
    fun endContent(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        A9.d_2.A(composer, first, second, third, fourth)
}
