package app.call.ui

import V.*
import androidx.compose.foundation.ScrollState
import U.V_2
import W.S_2

/** Runs [S_2.c] on [state] by the difference between its two counters. */
suspend fun resumeCoroutine(state: ScrollState) {
    val target = state.d.intValue
    val spec = V_2(7, null)
    // The offset is state.d minus state.a, negative when a is larger.
    S_2.c(state, target - state.a.intValue, spec)
}
