package com.lanmevia.sip.ui.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.call.ui.CallToggleAction
import app.call.ui.CallViewModel
import app.calls.snapshotFlow

/**
 * The in-call screen: the call's address and state, with mute, hold, speaker, the DTMF keypad and
 * hang-up. [initialCallId] is set when the screen was opened to answer that call; [onClose] runs
 * once the shown call has ended.
 */
@Composable
fun CallScreen(viewModel: CallViewModel, initialCallId: String?, onClose: () -> Unit) {
    val call by viewModel.controllerStateFlow.snapshotFlow.collectAsState()
    var shown by rememberSaveable { mutableStateOf(false) }
    var keypad by remember { mutableStateOf(false) }
    LaunchedEffect(initialCallId) { if (initialCallId != null) viewModel.acceptIncomingCall() }
    LaunchedEffect(call == null) { if (call != null) shown = true else if (shown) onClose() }
    val state = call ?: return
    Column {
        Text(state.remoteDisplayName.ifBlank { state.remoteAddress })
        Text(state.state.name)
        Row {
            Button(CallToggleAction(viewModel, state, 1)) { Text(if (state.muted) "Unmute" else "Mute") }
            Button(CallToggleAction(viewModel, state, 2)) { Text(if (state.onHold) "Resume" else "Hold") }
            Button({ viewModel.setSpeakerEnabled(state.speakerOn) }) { Text(if (state.speakerOn) "Earpiece" else "Speaker") }
            Button({ keypad = !keypad }) { Text("Keypad") }
        }
        if (keypad) {
            for (keys in listOf("123", "456", "789", "*0#")) {
                Row { for (c in keys) Button({ viewModel.controller.sendDtmfTone(c) }) { Text("$c") } }
            }
        }
        Button({ viewModel.controller.callState().findCall(state.callId)?.terminate() }) { Text("Hang up") }
    }
}
