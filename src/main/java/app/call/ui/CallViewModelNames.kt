@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.call.ui

import app.call.telecom.RingtonePlayer
import app.calls.CallController
import app.calls.CallSnapshot
import app.calls.SpeechController
import app.calls.VoipManager
import app.lifecycle.SipCore
import kotlin.coroutines.Continuation
import org.linphone.core.Call

/* The names the call view model calls the controller, engine and registry by. */
internal fun CallController.getStateView() = stateView
internal fun CallController.getCallTranscriber() = callTranscriber
internal fun SpeechController.getState() = state
internal fun CallController.getRecordingStateView() = recordingStateView
internal fun CallController.getLinphone() = linphone
internal fun CallController.getTelecomBridge() = telecomBridge
internal fun VoipManager.getCore() = core
internal fun VoipManager.getCallInfo(call: Call) = buildCallInfo(call)
internal fun VoipManager.placeCall(address: String, accountId: Long?, video: Boolean) = createCall(address, accountId, video)
internal fun VoipManager.refreshAudioState() = updateCurrentCall()
internal fun VoipManager.refreshState() = updateCurrentCall()
internal val CallViewModel.repository get() = controller
internal val CallController.manager get() = linphone
internal val CallSnapshot.address get() = remoteAddress
internal fun RingtonePlayer.register(call: CallSnapshot) = placeCall(call)
internal val SipCore.settingsRepository get() = getSettings()
internal val SipCore.contactRepository get() = contacts

/** The contact name lookup as the suspend transform the caller flow maps with. */
internal fun LookupCoroutine(viewModel: CallViewModel, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val lookup: suspend (Any?) -> Any? = { lookupContactName(viewModel, it as String?) }
    return lookup as Function2<Any?, Any?, Any?>
}

/** The stats poll as the block of the flow it runs in. */
internal fun CallStatsPollCoroutine(viewModel: CallViewModel, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val poll: suspend (Any?) -> Unit = { pollCallStats(viewModel, it as y9.i_2<CallQualityState>) }
    return poll as Function2<Any?, Any?, Any?>
}

/** The call's quality (-1 without a call) and its receive and send loss, windowed when [windowed]. */
data class CallQualityState(val quality: Float = 0f, val receiverLoss: Float? = null, val senderLoss: Float? = null, val windowed: Boolean = false) {
    /** R8's call of the defaults constructor: [defaults] masks every argument. */
    constructor(quality: Float, receiverLoss: Float?, senderLoss: Float?, defaults: Int) : this()
}

typealias MeterState = CallQualityState
