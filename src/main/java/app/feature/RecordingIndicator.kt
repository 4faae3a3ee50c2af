/*
 * Draws the recording line shown during a call. A label is chosen from the CallStatus in
 * CallState, and in the RECORDING and STOPPING states the elapsed time is added, computed from
 * startedAt and now. A stop button follows for CONSENT, RECORDING and STOPPING.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.call.recording.CallStatus
import app.call.ui.CallState
import app.call.ui.formatElapsed
import app.locale.CallStrings
import app.ui.theme.RecordingRed

/**
 * Recording line of a call: the recording state as text (with the elapsed time while recording)
 * and a stop button while the recording can be stopped. Shows nothing while idle.
 */
@Composable
fun RecordingIndicator(state: CallState, now: Long, callStr: CallStrings, onStop: () -> Unit) {
    val recording = state.recording
    val status = recording.status
    val text = when (status) {
        // IDLE returns from the composable before anything is emitted, so the line takes no space
        // at all.
        CallStatus.IDLE -> return
        CallStatus.STARTING -> callStr.recordingStarting
        CallStatus.CONSENT -> callStr.recordingConsent
        CallStatus.RECORDING, CallStatus.STOPPING -> {
            val startedAt = recording.startedAt
            // Whole seconds since the start. Integer division truncates, and maxOf clamps a now
            // earlier than startedAt to 0. Example: now 125400 and startedAt 5000 give 120.
            val elapsedSeconds =
                if ((status == CallStatus.RECORDING || status == CallStatus.STOPPING) && startedAt != null) {
                    maxOf(0, ((now - startedAt) / 1000).toInt())
                } else {
                    // A missing startedAt is shown as zero elapsed time through the ?: 0 below.
                    null
                }
            "\u23fa " + CallStrings.format(callStr.recordingElapsed, "time" to formatElapsed(elapsedSeconds ?: 0))
        }
    }
    Row(
        modifier = Modifier.padding(top = 4.dp).testTag("record-indicator"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only STARTING uses the muted onSurfaceVariant color. CONSENT, RECORDING and STOPPING are
        // drawn in RecordingRed.
        Text(
            text,
            color = if (status == CallStatus.STARTING) MaterialTheme.colorScheme.onSurfaceVariant else RecordingRed,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        // STARTING shows its label with no button.
        if (status == CallStatus.RECORDING || status == CallStatus.CONSENT || status == CallStatus.STOPPING) {
            // While STOPPING, the button is still drawn but disabled.
            TextButton(
                onClick = onStop,
                modifier = Modifier.heightIn(min = 48.dp).testTag("record-stop"),
                enabled = status != CallStatus.STOPPING,
            ) {
                Text(callStr.recordingStop)
            }
        }
    }
}
