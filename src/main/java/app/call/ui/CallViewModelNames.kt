@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.call.ui

import app.call.telecom.RingtonePlayer
import app.calls.CallController
import app.calls.CallSnapshot
import app.calls.SpeechController
import app.calls.VoipManager
import android.os.PowerManager
import app.lifecycle.SipCore
import com.lanmevia.sip.ui.call.CallActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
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

/** The attended transfer's last step: the held call joins the current one. */
internal fun CallViewModel.completeAttendedTransfer() = transferCall()
internal fun CallActivity.getLifecycle() = lifecycle
internal fun CallActivity.Companion.updateWakeLock(activity: CallActivity, powerManager: PowerManager, enabled: Boolean) =
    updateProximityLock(activity, powerManager, enabled)

/** The contact name lookup as the suspend transform the caller flow maps with. */
internal fun LookupCoroutine(viewModel: CallViewModel, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val lookup: suspend (Any?) -> Any? = { lookupContactName(viewModel, it as String?) }
    return lookup as Function2<Any?, Any?, Any?>
}

/** The stats poll as the block of the flow it runs in. */
internal fun CallStatsPollCoroutine(viewModel: CallViewModel, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val poll: suspend (Any?) -> Unit = { pollCallStats(viewModel, it as FlowCollector<CallQualityState>) }
    return poll as Function2<Any?, Any?, Any?>
}

/** The call's quality (-1 without a call) and its receive and send loss, windowed when [windowed]. */
data class CallQualityState(val quality: Float = 0f, val receiverLoss: Float? = null, val senderLoss: Float? = null, val windowed: Boolean = false) {
    /** R8's call of the defaults constructor: [defaults] masks every argument. */
    constructor(quality: Float, receiverLoss: Float?, senderLoss: Float?, defaults: Int) : this()
}

typealias MeterState = CallQualityState

/**
 * Blind transfer of the current call (else the first) to [number], on the call's account: the
 * transfer sheet's "now", as the recovered CallComposables kind 26 does it.
 */
internal fun CallViewModel.transferTo(number: String) {
    val voip = controller.linphone as VoipManager
    val core = voip.core ?: return
    val call = core.currentCall ?: core.calls.firstOrNull() ?: return
    val accountId = voip.buildCallInfo(call).accountId
    voip.factory.createAddress(voip.normalizeAddress(number.trim(), if (accountId != 0L) accountId else null))?.let(call::transferTo)
}

/** Saves [name] on [number] as a local contact; false when the save fails. */
internal fun CallViewModel.addFriend(number: String, name: String): Boolean = runCatching {
    kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { contactRepository.dao.insert(app.calls2.CallHandler(0, name, number, "", "", null)) }
}.isSuccess
