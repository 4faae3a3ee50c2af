/*
 * Shows the TOTP code step in place of the password form whenever the shared MfaState flow holds a
 * step. The caller sets the step, marks it busy or errored while verifying, and receives the
 * six-digit code through onConfirm. Setting the flow to null, as Back does here, brings the form
 * back.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth.TotpStepStrings
import kotlinx.coroutines.flow.MutableStateFlow

/** A TOTP step waiting for the authenticator code: [session] answers the challenge for [email]. */
data class MfaState(
    val email: String,
    val session: String,
    val busy: Boolean = false,
    val error: String? = null,
)

/**
 * The TOTP step while [mfaState] holds one, else [content] (the password form). Back drops the
 * step and returns to the password.
 */
@Composable
fun MfaScreen(
    mfaState: MutableStateFlow<MfaState?>,
    login: String,
    onConfirm: (String) -> Unit,
    strings: TotpStepStrings = TotpStepStrings(),
    content: @Composable () -> Unit,
) {
    /**
     * Each new value of the flow recomposes the screen, which then picks one branch.
     */
    val step = collectState(mfaState).value
    if (step == null) {
        // With no step, only the form is drawn.
        content()
        return
    }
    /**
     * Keyed by session, so a new challenge clears the code, while a busy or error update to the
     * same step keeps it.
     */
    var code by remember(step.session) { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        Text(strings.title, style = MaterialTheme.typography.titleLarge)
        Text(step.email, style = MaterialTheme.typography.bodyMedium)
        Text(strings.hint, style = MaterialTheme.typography.bodyMedium)
        // Non-digits are dropped and the input is cut at six characters: pasting "12 34-5678"
        // gives "123456".
        OutlinedTextField(
            value = code,
            onValueChange = { value -> code = value.filter { it.isDigit() }.take(6) },
            label = { Text(strings.codeLabel) },
            singleLine = true,
            enabled = !step.busy,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth().testTag("mfa-code"),
        )
        // The error line appears only while the step carries an error.
        step.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("mfa-error")) }
        // Enabled only with exactly six digits and no request in flight; while busy, the label
        // switches to verifying.
        Button(
            onClick = { onConfirm(code) },
            enabled = !step.busy && code.length == 6,
            modifier = Modifier.fillMaxWidth().testTag("mfa-submit"),
        ) { Text(if (step.busy) strings.verifying else strings.submit) }
        // Clearing the flow drops the step, so the password form returns.
        TextButton(onClick = { mfaState.value = null }) { Text(strings.back) }
    }
}
