/*
 * Turns one setting of the current call to the opposite of what the given snapshot shows, and the
 * kind field picks which one: 0 video, 1 microphone mute, 2 hold. Each branch reaches the call
 * through the view model's repository manager, cast to CallManager.
 */
package app.call.ui

import app.calls.CallManager
import app.calls.CallSnapshot

class CallToggleAction(
    val holder: CallViewModel,
    val state: CallSnapshot,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The new value comes from the snapshot, not the live call. For example,
                // videoActive false gives enable true.
                val enable = !state.videoActive
                val manager = holder.repository.manager as CallManager
                val core = manager.core
                // If the core, the current call or the params is null, the branch ends quietly
                // with no update and no refresh.
                if (core != null) {
                    val call = core.currentCall
                    if (call != null) {
                        val params = core.createCallParams(call)
                        if (params != null) {
                            params.setVideoEnabled(enable)
                            call.update(params)
                            manager.refreshState()
                        }
                    }
                }
            }
            1 -> {
                val mute = !state.muted
                val manager = holder.repository.manager as CallManager
                val call = manager.core?.currentCall
                // Unlike the video branch, refreshState still runs when there is no current call.
                call?.setMicrophoneMuted(mute)
                manager.refreshState()
            }
            2 -> {
                val hold = !state.onHold
                val call = (holder.repository.manager as CallManager).core?.currentCall
                if (call != null) {
                    // hold is true when the snapshot was not on hold, so the call is paused;
                    // otherwise it is resumed.
                    if (hold) {
                        call.pause()
                    } else {
                        call.resume()
                    }
                }
            }
            else -> {
                state.address
                holder.repository.manager as CallManager
            }
        }
    }
}
