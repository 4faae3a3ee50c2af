/*
 * Runs one of nine small UI actions, picked by caseIndex, as a no-argument function. The actions
 * clear a session store, refresh a screen, push account rows, switch the camera, toggle call
 * recording, clear a contact result, and submit or trim a contact form name. Each action casts
 * receiver to the type it needs, so a mismatched receiver throws ClassCastException only when
 * invoked.
 */
package app.auth

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.calls.VoipManager
import kotlinx.coroutines.launch

/**
 * caseIndex and receiver are fixed at construction and read only by invoke.
 */
class AuthActionCallbacks(
    private val caseIndex: Int,
    private val receiver: Any?,
) : () -> Any? {

@Suppress("SwallowedException")
override fun invoke(): Any? {
    when (caseIndex) {
        0 -> {
            (receiver as auth.AuthSession).store.clear(null)
            return Unit
        }
        1 -> {
            (receiver as app.ui.Refreshable).refresh()
            return Unit
        }
        2 -> {
            (receiver as app.ui.Refreshable).refresh()
            return Unit
        }
        3 -> {
            val owner = (receiver as account.sync.AccountUriViewModel)
            val hosts = owner.hosts.value
            if (!hosts.isEmpty()) {
                owner.viewModelScope.launch(block = account.sync.PushRowsTask(hosts, owner))
            }
            return Unit
        }
        4 -> {
            val owner = (receiver as app.call.ui.CallViewModel)
            val core = (owner.voipController.voip as VoipManager).core
            if (core != null) {
                val current = core.getVideoDevice()
                // First camera other than the current one that is not the static-image source
                val preferred = core.getVideoDevicesList().firstOrNull { candidate ->
                    candidate != current && !candidate.contains("StaticImage", true)
                }
                // For devices [cam0, cam1, StaticImage] with cam0 current, cam1 is chosen. If no
                // other camera exists, nothing changes, and an exception from setVideoDevice is
                // swallowed by runCatching.
                if (preferred != null) runCatching { core.setVideoDevice(preferred) }
            }
            return Unit
        }
        5 -> {
            val owner = (receiver as app.call.ui.CallViewModel)
            val controller = owner.voipController
            if (controller.isTranscriptionEnabled()) {
                val call = (controller.voip as VoipManager).callState.selectedAccount.value
                if (call != null) {
                    // This works as a toggle: if the selected call is already being recorded,
                    // recording stops, and any other selected call starts a new recording.
                    if (controller.lastRecordedCallId == call.callId) {
                        controller.lastRecordedCallId?.let { callId ->
                            val voip = controller.voip as VoipManager
                            runCatching { voip.findCall(callId)?.stopRecording() }
                            val transcriber = controller.callTranscriber
                            // The transcriber is stopped on its own handler's thread. The id is
                            // cleared so that the next invoke starts recording again.
                            transcriber.handler.post { transcriber.stop() }
                            controller.lastRecordedCallId = null
                        }
                    } else {
                        controller.startRecording(call)
                    }
                }
            }
            return Unit
        }
        6 -> {
            (receiver as app.contacts.ContactController).onFinished.value = null
            return Unit
        }
        7 -> {
            val owner = (receiver as app.form.ContactFormViewModel)
            val name = owner.firstName.value.trim()
            // A name that is blank after trimming sends nothing.
            if (name.isNotEmpty()) {
                // An explicit phone value wins. Otherwise the id from firstOrNull() over the accounts
                // is used, which can be null.
                val accountId = (owner.phone.value as Long?)
                    ?: owner.repository.accounts.value.firstOrNull()?.id
                owner.controller.send(name, accountId)
            }
            return Unit
        }
        8 -> {
            val st = (receiver as app.form.ContactFormViewModel).firstName
            st.value = st.value.trim()
            return Unit
        }
    }
    // Any caseIndex outside 0..8 returns whether the device runs API level 28 or higher, instead
    // of Unit.
    return Build.VERSION.SDK_INT >= 28
}

}
