package app.call.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.feature.LocaleStrings

/** The mode a call action panel is shown in; nothing in the code tells the modes. */
class CallPanelMode

/** A call action offered under [text]: its button runs [onAction], the close button [onDismiss]. */
@Composable
fun CallActionPanel(onAction: () -> Unit, callController: CallViewModel, mode: CallPanelMode, text: String, onDismiss: () -> Unit) {
    Row {
        TextButton(onAction) { Text(text) }
        TextButton(onDismiss) { Text(LocaleStrings.current().close) }
    }
}
