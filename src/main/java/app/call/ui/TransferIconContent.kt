/*
 * Composable function object that draws one of three small contents from a
 * ChallengeHandlerStrings, chosen by kind. Kind 0 shows the label and kind 1 the status. Any other
 * value shows a padded row with a dot icon beside the subtitle.
 */
package app.call.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locale.ChallengeHandlerStrings
import app.theme.RecordIndicator

class TransferIconContent(
    val texts: ChallengeHandlerStrings,
    val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(texts.label)
            1 -> Text(texts.status)
            else -> Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null contentDescription, so accessibility services skip it and
                // only the subtitle text is read. Its colour comes from RecordIndicator.
                Icon(
                    Icons.Filled.FiberManualRecord,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 6.dp),
                    tint = RecordIndicator,
                )
                Text(
                    texts.subtitle,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
