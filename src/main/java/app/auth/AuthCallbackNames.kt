package app.auth

import app.call.ui.CallViewModel
import app.calls.CallController
import app.calls.CallSnapshot
import app.calls.VoipManager
import kotlinx.coroutines.flow.StateFlow

/* The members the auth callbacks (AuthActionCallbacks) read under other names. */

/** The call screen's controller. */
val CallViewModel.voipController: CallController get() = controller

/** The controller's engine. */
val CallController.voip: VoipManager get() = linphone

fun CallController.isTranscriptionEnabled(): Boolean = isTranscriptionEnabled

/** Dials [remote] from the account [accountId] (null: the default one). */
fun CallController.send(remote: String, accountId: Long?) = dialNumber(remote, accountId)

/** The engine's call state: the engine itself, whose selected call is its current call. */
val VoipManager.callState: VoipManager get() = this

val VoipManager.selectedAccount: StateFlow<CallSnapshot?> get() = currentCall

/** The call log's open transcript; set to null, it closes. */
val app.calllog.ContactController.onFinished get() = transcript
