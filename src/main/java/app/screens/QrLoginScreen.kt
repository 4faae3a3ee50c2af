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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.crm2.QrLabels
import kotlinx.coroutines.launch
import qr.ShareCodeClient
import java.io.IOException

/**
 * Sign-in with a share code and its PIN, typed. The code's tokens go to [onLogin] (id, access,
 * refresh); [onScan] takes them from a scanned code. [pinAlwaysRequired] shows the PIN field
 * before the server asks for it.
 */
@Composable
fun QrLoginScreen(
    labels: QrLabels,
    onClose: () -> Unit,
    onScan: (String, String, String) -> Unit,
    pinAlwaysRequired: Boolean,
    onLogin: (String, String, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val client = remember { ShareCodeClient() }
    var code by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var showPin by remember { mutableStateOf(pinAlwaysRequired) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(labels.enterCodeTitle, style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            label = { Text(labels.codeLabel) },
            singleLine = true,
            enabled = !busy,
            modifier = Modifier.fillMaxWidth().testTag("login-code-input"),
        )
        if (showPin) {
            OutlinedTextField(
                value = pin,
                onValueChange = { pin = it },
                label = { Text(labels.pinLabel) },
                singleLine = true,
                enabled = !busy,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth().testTag("login-pin-input"),
            )
        }
        Button(
            onClick = {
                busy = true
                error = null
                scope.launch {
                    val result = try {
                        client.exchange(code.trim(), pin.takeIf { showPin && it.isNotEmpty() })
                    } catch (e: IOException) {
                        ShareCodeClient.Result.Refused("not_connected")
                    }
                    busy = false
                    when (result) {
                        is ShareCodeClient.Result.Tokens -> onLogin(result.idToken, result.accessToken, result.refreshToken)
                        is ShareCodeClient.Result.Refused -> {
                            if (result.error == "pin_required") showPin = true
                            error = when (result.error) {
                                "pin_required" -> labels.pinRequired
                                "invalid_pin" -> labels.invalidPin
                                "expired" -> labels.expired
                                "not_connected" -> labels.notConnected
                                else -> labels.notFound
                            }
                        }
                    }
                }
            },
            enabled = !busy && code.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("login-code-submit"),
        ) { Text(labels.submit) }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = onClose, modifier = Modifier.testTag("qr-close")) { Text("←") }
    }
}
