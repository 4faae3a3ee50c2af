/*
 * Builds the in-call screen from the view model's call snapshot, line quality, transcript and
 * recorded-call id, plus local state for the keypad, a pending answer and the transfer sheet. The
 * effects are registered before the screen returns early for a missing call, so they keep running
 * while nothing is drawn. A pending answer id, set when the screen opens or by the Answer button,
 * reruns an effect that hands the accept action the permission flags and a launcher session, and
 * that action clears the id through a callback. Once a call has been shown, losing it closes the
 * screen.
 */
package com.lanmevia.sip.ui.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.call.ui.CallToggleAction
import app.call.ui.CallViewModel
import app.call.ui.VideoViewFactory
import app.call.ui.completeAttendedTransfer
import androidx.compose.ui.viewinterop.AndroidView
import app.calls.snapshotFlow
import android.Manifest
import android.app.KeyguardManager
import app.calls2.CallDirection
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.call.ui.IncomingCallCoroutine
import app.calls.CallState
import app.calls.TranscriptState
import app.contour.ContourLambda
import app.feature.LocaleStrings
import app.lifecycle.SipCore
import app.locale.StringBundle
import kotlinx.coroutines.flow.StateFlow
import kotlin.Pair
import lockscreen.LockscreenPrefs
import session.CallSession
import state.ObservableValue
import android.os.SystemClock
import androidx.compose.runtime.mutableLongStateOf
import app.account.CallPhase
import app.account.RecordSession
import app.auth.AuthActionCallbacks
import app.call.recording.CallStatus
import app.call.ui.PeriodicTickCoroutine
import app.feature.RecordingIndicator
import app.feature.callRecordingRow
import app.locale.CallStrings
import androidx.compose.foundation.layout.ColumnScope
import app.call.ui.SearchState
import app.call.ui.TransferCandidate
import app.call.ui.TransferSheetContent
import app.call.ui.transferTo
import app.calls.CallSnapshot
import app.locale.SessionStore

/**
 * The in-call screen: the call's address and state, with mute, hold, speaker, the DTMF keypad and
 * hang-up; the remote video and the camera preview while video runs, and the attended transfer's
 * last step while another call waits on hold; the video toggle, the line quality and the live
 * transcript; the call's recording (its chip, and its line with the elapsed time and a stop) and a
 * record control while the call can be recorded; the transfer sheet (a contact or a dialed number,
 * transferred now or after asking first). [initialCallId] is set when the screen was opened to
 * answer that call, as is the Answer control of a ringing call: both go through the accept action
 * ([IncomingCallCoroutine]), which asks over the lock screen as the lock-screen answer setting
 * says (ContourLambda kind 27); [onClose] runs once the shown call has ended.
 */
@Composable
fun CallScreen(viewModel: CallViewModel, initialCallId: String?, onClose: () -> Unit) {
    // A null snapshot means there is no call; the effects below still run, and only the drawing
    // stops at the early return.
    val call by viewModel.controllerStateFlow.snapshotFlow.collectAsState()
    val quality by viewModel.volumeFlow.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val transcript by (viewModel.controllerSourceFlow as StateFlow<TranscriptState>).collectAsState()
    val strings = LocaleStrings.current()
    // This survives recreation and records that a call has appeared. A null call before the first
    // snapshot therefore does not close the screen, while a null after a shown call does.
    var shown by rememberSaveable { mutableStateOf(false) }
    var keypad by remember { mutableStateOf(false) }
    // Keyed on initialCallId, so a new id starts a new pending answer; the accept action clears it
    // through its callback so the answer is not repeated.
    var answer by remember(initialCallId) { mutableStateOf(initialCallId) }
    var transferring by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is read once, on first composition; after that only the launcher's result changes it.
    val granted = remember { permissionFlag(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) }
    // Starts false and is handed to the accept action together with granted.
    val requested = remember { permissionFlag(false) }
    // The answer resumes here after the permission dialog: a grant accepts the incoming call, and
    // a denial only records false.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted.value = it
        if (it) viewModel.acceptIncomingCall()
    }
    // Wraps the launcher as the CallSession that the accept action asks through; it is rebuilt
    // only if the launcher changes.
    val session = remember(launcher) { LauncherSession(launcher) }
    val lockFailures = remember { mutableIntStateOf(0) }
    val onIncoming = remember {
        // Any exception while reading the preference falls back to true. The value is read once,
        // so a change made while the screen is open is not seen.
        val overLockScreen = runCatching { SipCore.callController().preferences().lockAnswerUnlocked }.getOrDefault(true)
        ContourLambda(context, LockscreenPrefs(overLockScreen), lockFailures, 27)
    }
    // Runs again when an answer is pending or the call state changes, and a key change cancels the
    // run still in progress. It does nothing while there is no call.
    LaunchedEffect(answer, call?.state) {
        val ringing = call ?: return@LaunchedEffect
        IncomingCallCoroutine(answer, { answer = null }, ringing, onIncoming, viewModel, session, requested, granted, null).invoke(this, null)
    }
    // Keyed on whether a call exists. Trace: the first composition with no call does nothing; a
    // call arrives and sets shown; the call then disappears and onClose runs.
    LaunchedEffect(call == null) { if (call != null) shown = true else if (shown) onClose() }
    @Suppress("UNCHECKED_CAST")
    val recordedId by (viewModel.eventFlow as StateFlow<String?>).collectAsState()
    val callStrings = remember { CallStrings() }
    val now = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    // Reset whenever the recorded id changes. If the screen opens while a recording is already
    // running, the elapsed time counts from that first composition.
    val recordingSince = remember(recordedId) { SystemClock.elapsedRealtime() }
    // The ticker updates now only while some call is recording; when the key flips to false, the
    // running ticker is cancelled.
    LaunchedEffect(recordedId != null) { if (recordedId != null) PeriodicTickCoroutine(now)() }
    val showCaller = remember { runCatching { SipCore.callController().preferences().lockShowCaller }.getOrDefault(true) }
    // The keyguard is read again when the user unlocks the device, so a ringing screen then names the caller.
    val unlocks = remember { mutableIntStateOf(0) }
    // Every unlock bumps the counter, which forces a recomposition that reads the keyguard again;
    // the receiver is unregistered when the context changes or the screen leaves.
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() { override fun onReceive(c: Context, i: Intent) { unlocks.intValue++ } }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
    val state = call ?: return
    Column {
        // With "Show the caller" off, a locked device shows no caller: the call's state text alone.
        val locked = unlocks.intValue >= 0 && context.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true
        // The name is hidden only when all three hold: the setting is off, the device is locked,
        // and the call is incoming. A blank display name falls back to the address. The locked
        // check reads the unlock counter only to subscribe to it, since a count is never negative.
        if (showCaller || !locked || state.direction != CallDirection.INCOMING) Text(state.remoteDisplayName.ifBlank { state.remoteAddress })
        Text(strings.stateText(state.state))
        // A negative score hides the line, and it shows only while media streams run.
        if (quality.quality >= 0f && state.state == CallState.STREAMS_RUNNING) {
            // One decimal place, so a score of 3.87 reads as 3.9.
            val score = Pair("score", "%.1f".format(quality.quality))
            // A null loss picks the template with the score alone; otherwise the loss is printed
            // without decimals, so 2.6 reads as 3.
            val loss = quality.receiverLoss
            Text(
                if (loss == null) StringBundle.format(strings.qualityScore, score)
                else StringBundle.format(strings.qualityScoreLoss, score, Pair("loss", "%.0f".format(loss))),
            )
        }
        if (transcript.active || transcript.hasTranscript() || transcript.status != null) {
            Text(strings.transcript)
            // Final segments come first, then the partial one, with blanks dropped. Segments "Hi"
            // and "" with partial "how" give "Hi\nhow". With no text at all, the status is shown,
            // or else the listening text.
            Text((transcript.segments + transcript.partial).filter(String::isNotBlank).joinToString("\n").ifEmpty { transcript.status ?: strings.listening })
        }
        // Only a recording of this very call counts; a recording of another call leaves this
        // screen with an idle session.
        val recording = if (recordedId == state.callId) RecordSession(CallPhase.RECORDING, state.callId, recordingSince) else RecordSession()
        if (recording.status == CallStatus.RECORDING) callRecordingRow(callStrings)
        // The indicator is always composed with the current tick; its stop goes through the same
        // kind-5 action as Record.
        RecordingIndicator(app.call.ui.CallState(recording), now.longValue, callStrings) { AuthActionCallbacks(5, viewModel)() }
        // Record is offered only when idle, while streams run, and while the controller reports
        // transcription enabled.
        if (recording.status == CallStatus.IDLE && state.state == CallState.STREAMS_RUNNING && viewModel.controller.isTranscriptionEnabled) {
            Button({ AuthActionCallbacks(5, viewModel)() }) { Text("Record") }
        }
        // Setting the pending id reruns the answer effect above.
        if (state.state == CallState.INCOMING_RECEIVED) Button({ answer = state.callId }) { Text("Answer") }
        // Three VideoViewFactory instances, of kinds 0, 1 and 2, serve as two view factories and
        // one disposable effect; when video stops, the effect is disposed.
        if (state.videoActive) {
            @Suppress("UNCHECKED_CAST")
            AndroidView(VideoViewFactory(viewModel, 0) as (Context) -> View)
            @Suppress("UNCHECKED_CAST")
            AndroidView(VideoViewFactory(viewModel, 1) as (Context) -> View)
            @Suppress("UNCHECKED_CAST")
            DisposableEffect(Unit, effect = VideoViewFactory(viewModel, 2) as DisposableEffectScope.() -> DisposableEffectResult)
        }
        Row {
            Button(CallToggleAction(viewModel, state, 1)) { Text(if (state.muted) "Unmute" else "Mute") }
            Button(CallToggleAction(viewModel, state, 2)) { Text(if (state.onHold) "Resume" else "Hold") }
            Button({ viewModel.setSpeakerEnabled(state.speakerOn) }) { Text(if (state.speakerOn) "Earpiece" else "Speaker") }
            Button({ keypad = !keypad }) { Text("Keypad") }
            Button(CallToggleAction(viewModel, state, 0)) { Text(strings.video) }
        }
        if (keypad) {
            for (keys in listOf("123", "456", "789", "*0#")) {
                // Each key sends its own character as a DTMF tone.
                Row { for (c in keys) Button({ viewModel.controller.sendDtmfTone(c) }) { Text("$c") } }
            }
        }
        if (state.hasOtherPausedCall) Button({ viewModel.completeAttendedTransfer() }) { Text(strings.mergeCalls) }
        // The transfer toggle is offered only while the call is running or on hold.
        if (state.state == CallState.STREAMS_RUNNING || state.state == CallState.PAUSED) Button({ transferring = !transferring }) { Text(strings.transfer) }
        if (transferring) TransferSheet(viewModel, state) { transferring = false }
        // If the controller no longer finds the call, the press does nothing.
        Button({ viewModel.controller.callState().findCall(state.callId)?.terminate() }) { Text("Hang up") }
    }
}

/** The bundle's text for a call state. */
internal fun StringBundle.stateText(state: CallState) = when (state) {
    // The when covers every CallState, so a new state fails to compile until it is mapped here;
    // IDLE and RESUMING both read as in call.
    CallState.INCOMING_RECEIVED -> incoming
    CallState.OUTGOING_INIT, CallState.OUTGOING_PROGRESS -> calling
    CallState.OUTGOING_RINGING -> ringing
    CallState.IDLE, CallState.CONNECTED, CallState.STREAMS_RUNNING, CallState.RESUMING -> inCall
    CallState.PAUSING, CallState.PAUSED -> onHold
    CallState.ENDED -> callEnded
    CallState.ERROR -> error
}

/** A permission flag of the accept action. */
private fun permissionFlag(initial: Boolean): ObservableValue =
    object : ObservableValue, MutableState<Boolean> by mutableStateOf(initial) {}

/** The accept action's permission request, through the screen's launcher. */
private class LauncherSession(private val launcher: ActivityResultLauncher<String>) : CallSession() {
    /**
     * Each member passes straight to the screen's launcher.
     */
    override val contract get() = launcher.contract
    override fun launch(input: String, options: ActivityOptionsCompat?) = launcher.launch(input, options)
    override fun unregister() = launcher.unregister()
}

/** The transfer sheet of [call]: "now" transfers it blind, "ask first" calls the target while it waits. */
@Composable
private fun ColumnScope.TransferSheet(viewModel: CallViewModel, call: CallSnapshot, onClose: () -> Unit) {
    val confirm = remember { mutableStateOf<TransferCandidate?>(null) }
    val options = remember { mutableStateOf<TransferCandidate?>(null) }
    val dialPad = remember { mutableStateOf(false) }
    val dialed = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    // Starts with an empty list and the flag set; the first contact list replaces both.
    val results = remember { mutableStateOf(SearchState(emptyList(), true)) }
    LaunchedEffect(Unit) {
        // Each new contact list replaces the results whole, keeping only name and number.
        viewModel.contactRepository.contactsFlow().collect { list -> results.value = SearchState(list.map { TransferCandidate(it.name, it.number) }, false) }
    }
    // Both transfer callbacks close the sheet before acting: one transfers now, the other starts a
    // call to the target. A typed number becomes a candidate whose name is the number itself. The
    // built content is then invoked on this ColumnScope.
    TransferSheetContent(
        null, SessionStore(), call.remoteDisplayName.ifBlank { call.remoteAddress }, LocaleStrings.current(),
        { number, _ -> onClose(); viewModel.transferTo(number as String) }, 0L,
        { number, name -> onClose(); viewModel.startCall(number as String, name as String) },
        onClose, { options.value = TransferCandidate(it, it) }, confirm, options, dialPad, dialed, query, results,
    )(this)
}
