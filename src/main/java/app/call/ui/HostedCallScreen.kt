package app.call.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.calls.CallSnapshot
import app.locale.CallScreenConfig
import app.locale.StringBundle
import app.screens.ScreenAction
import com.lanmevia.sip.ui.call.stateText

/**
 * The call screen TransferSheetHost holds (found nowhere, written from its arguments): the call's
 * name and state as the in-call screen shows them, its two toggles named by their kind, the other
 * three actions under the bundle's audio and transfer texts and hang-up (which action is which
 * nothing tells; the order is the in-call screen's), all enabled as [enabled] says, and [content]
 * below while [active]. [config] holds nothing to show.
 */
@Composable
internal fun CallScreen(
    call: CallSnapshot,
    strings: StringBundle,
    config: CallScreenConfig,
    enabled: Boolean,
    onFirst: CallToggleAction,
    onSecond: ScreenAction,
    onThird: () -> Unit,
    onFourth: CallToggleAction,
    onFifth: () -> Unit,
    active: Boolean,
    content: ComposableLambda,
) {
    Column {
        Text(call.remoteDisplayName.ifBlank { call.remoteAddress })
        Text(strings.stateText(call.state))
        Row {
            for (toggle in listOf(onFirst, onFourth)) {
                Button(toggle, enabled = enabled) {
                    Text(when (toggle.kind) { 0 -> strings.video; 1 -> strings.microphone; else -> strings.hold })
                }
            }
            Button(onSecond, enabled = enabled) { Text(strings.audio) }
            Button(onThird, enabled = enabled) { Text(strings.transfer) }
            Button(onFifth, enabled = enabled) { Text("Hang up") }
        }
        if (active) content(currentComposer, 0)
    }
}
