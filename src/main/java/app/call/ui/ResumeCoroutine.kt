package app.call.ui

import V.*
import U.V_2
import V.C0_2
import p0.*
import W.S_2

/** Runs [S_2.c] on [state] by the difference between its two counters. */
suspend fun resumeCoroutine(state: C0_2) {
    val target = state.d.d()
    val spec = V_2(7, null)
    // The offset is state.d minus state.a, negative when a is larger.
    S_2.c(state, target - state.a.d(), spec)
}
