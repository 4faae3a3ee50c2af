package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import app.call.ui.TransferCandidate
import app.locale.ChallengeHandler
import app.locale.SessionStore

/** The transfer sheet's number entry: the number or SIP address, handed on by its transfer button. */
@Composable
fun DialNumberInput(text: String, onChange: (String) -> Unit, strings: ChallengeHandler, onSubmit: () -> Unit) {
    Column {
        OutlinedTextField(
            value = text,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().testTag("transfer_number"),
            label = { Text(strings.hintText) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { onSubmit() }),
        )
        Button(onSubmit, Modifier.fillMaxWidth(), enabled = text.isNotBlank()) { Text(strings.transfer) }
    }
}

/** Asks to transfer the call to [candidate] now. */
@Composable
fun TransferConfirmDialog(candidate: TransferCandidate, strings: ChallengeHandler, onDismiss: () -> Unit, onAccept: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.transferTitle) },
        text = { Text("${candidate.name} \u00b7 ${candidate.number}") },
        confirmButton = { TextButton(onAccept) { Text(strings.transferBlind) } },
        dismissButton = { TextButton(onDismiss) { Text(strings.cancel) } },
    )
}

/**
 * The ways to transfer the call to [candidate], as the transfer hint tells them: now ([onSelect],
 * blind) or after asking first ([onConfirm], the consult call); either ends the sheet ([onClose]).
 */
@Composable
fun TransferOptionsDialog(
    candidate: TransferCandidate,
    durationMs: Long,
    strings: ChallengeHandler,
    onConfirm: (Any?, Any?) -> Unit,
    onSelect: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(candidate.number) },
        text = { Text(strings.transferHint) },
        confirmButton = {
            TextButton({ onDismiss(); onSelect(candidate.number, candidate.name); onClose() }) { Text(strings.transferBlind) }
            TextButton({ onDismiss(); onConfirm(candidate.number, candidate.name); onClose() }) { Text(strings.transferConsult) }
        },
        dismissButton = { TextButton(onDismiss) { Text(strings.cancel) } },
    )
}

/** A dialog showing [text] with a progress indicator while a transfer goes on. */
@Composable
fun ProgressDialog(
    text: String,
    duration: Long,
    resources: ChallengeHandler,
    strings: SessionStore,
    onFirst: (Any?, Any?) -> Unit,
    onSecond: (Any?, Any?) -> Unit,
    onThird: () -> Unit,
    tag: String,
) {
    Dialog(onThird) {
        Column(Modifier.testTag(tag)) {
            Text(text)
            CircularProgressIndicator()
        }
    }
}
