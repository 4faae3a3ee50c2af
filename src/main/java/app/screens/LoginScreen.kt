/*
 * Shows the password sign-in form: the title, the e-mail and password fields, and buttons for
 * password, QR and passkey sign-in. Field values live in remembered state and reach onSignIn only
 * on submit; the QR and passkey buttons only call their callbacks.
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
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.crm2.UiStrings

/**
 * The password form: email and password, with the ways to sign in by QR code and by passkey.
 * [onPasskeySignIn] is what a passkey sign-in ends in; [onPasskey] starts one.
 */
@Composable
fun LoginScreen(
    strings: UiStrings,
    login: String,
    onSignIn: (String, String) -> Unit,
    onQrClick: () -> Unit,
    onPasskey: () -> Unit,
    onPasskeySignIn: (String, String, String) -> Unit,
    passkeyLabel: String,
) {
    // Seeded from login on first composition only; a later login value does not replace what was
    // typed.
    var email by remember { mutableStateOf(login) }
    // The password starts empty and is never prefilled.
    var password by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(strings.appTitle, style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(strings.email) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().testTag("login-email"),
        )
        // The field shows dots while the state keeps the typed text.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(strings.password) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().testTag("login-password"),
        )
        // Submit stays off until the e-mail has a non-blank character and the password has any
        // character: " " as the e-mail disables it, while " " as the password enables it. Both
        // values are passed untrimmed.
        Button(
            onClick = { onSignIn(email, password) },
            enabled = email.isNotBlank() && password.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().testTag("login-submit"),
        ) { Text(strings.signIn) }
        OutlinedButton(onClick = onQrClick, modifier = Modifier.fillMaxWidth().testTag("login-qr")) {
            Text(strings.signInWithQr)
        }
        // The passkey button's label is passed in rather than taken from strings.
        TextButton(onClick = onPasskey, modifier = Modifier.testTag("login-passkey")) { Text(passkeyLabel) }
    }
}
