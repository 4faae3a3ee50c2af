/*
 * Draws a pill-shaped chip noting that the call is recorded. The visible text and the spoken
 * description both come from CallStrings, and a CallRecordingChipId test tag is attached.
 */
package app.feature

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.locale.CallStrings
import app.settings.model.CallRecordingChipId

/** Rounded chip telling that the call is recorded; its content is read as one semantics node. */
@Composable
fun callRecordingRow(s: CallStrings) {
    // Each corner is rounded by 50 percent of the shorter side, so both ends are fully round.
    val shape = RoundedCornerShape(50)
    // Screen readers get a single node that carries recordingChipDescription rather than the
    // visible recordingChip text.
    Surface(
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag(CallRecordingChipId.CALL_RECORDING_CHIP.id)
            .semantics(mergeDescendants = true) { contentDescription = s.recordingChipDescription },
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Text(s.recordingChip, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
    }
}
