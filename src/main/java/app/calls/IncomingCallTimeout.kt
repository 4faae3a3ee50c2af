package app.calls

import app.accounts.Account2
import kotlinx.coroutines.delay
import org.linphone.core.Call
import org.linphone.core.Core

internal class IncomingCallTimeout(
    private val delayMs: Long,
    private val manager: CallController,
    private val callInfo: CallSnapshot,
    private val callConfig: Account2,
) {
    suspend fun run() {
        delay(delayMs)
        val current = manager.linphone.currentCall.value
        // Answers only if the selected account still holds this same call and it is still
        // INCOMING_RECEIVED once the delay ends.
        val stillRinging = current != null && current.callId == callInfo.callId && current.state == CallState.INCOMING_RECEIVED
        if (stillRinging) {
            l8.a_2.r()
            val core: Core? = manager.linphone.core
            // Without a core or a matching call, nothing is answered.
            if (core != null) {
                val call: Call? = manager.linphone.findCall(callInfo.callId)
                if (call != null) {
                    manager.linphone.acceptCall(core, call)
                }
            }
        }
    }
}
