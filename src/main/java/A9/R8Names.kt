@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package A9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** kotlinx.coroutines.CoroutineScope */
typealias c_2 = kotlinx.coroutines.CoroutineScope

/**
 * R8 outlines of the call sequences compiled composables repeat around a layout node: each one
 * replays the Composer calls it stands for, in the same order.
 */
object d_2 {
    /**
     * Ends the open group ([isNode] tells whether it is a node), starts a replace group under
     * [key] and returns the value remembered in it.
     */
    @JvmStatic
    fun i(key: Int, composer: Composer, isNode: Boolean): Any? {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Stores [value] as the remembered value and applies [block] with it to the current node. */
    @JvmStatic
    fun v(value: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }

    /** Runs the node's skippable update [content], then starts the content group [key]. */
    @JvmStatic
    fun w(
        changed: Int,
        content: Function3<SkippableUpdater<Any?>, Composer, Int, Unit>,
        updater: SkippableUpdater<Any?>,
        composer: Composer,
        key: Int,
    ) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends four groups in turn; a true flag ends a node. */
    @JvmStatic
    fun A(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
        end(composer, fourth)
    }

    /** The concatenation of two strings. */
    @JvmStatic
    fun l(first: String, second: String): String = first + second

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
