@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState

/** androidx.compose.foundation.ScrollState */
typealias C0_2 = ScrollState

/** An int of a [ScrollState], read through as a state. */
private class ScrollIntState(private val read: ScrollState.() -> Int, private val state: ScrollState) : IntState {
    override val intValue: Int get() = state.read()
}

/** ScrollState's value state: the current scroll position. */
val ScrollState.a: IntState get() = ScrollIntState({ value }, this)

/** ScrollState's maxValue state: the largest scroll position. */
val ScrollState.d: IntState get() = ScrollIntState({ maxValue }, this)

/** androidx.compose.foundation.FocusableNode */
typealias L = androidx.compose.foundation.FocusableNode
