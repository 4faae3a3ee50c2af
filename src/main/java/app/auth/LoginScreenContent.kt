/*
 * Draws the login body inside the scaffold padding and picks one of three views from shared state:
 * a start view with scan and manual-entry buttons, a live QR scanner with an optional PIN field,
 * and a manual code form. All mutable state comes from the caller as MutableState holders, which
 * are also passed into the handlers built here, so any write to them recomposes this view. The
 * codeLoginInProgress flag disables inputs, the scanner and submit while it is true. Any
 * errorMessage is shown beneath whichever view is active.
 */
package app.auth

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.login.ui.CodeVerifier
import kotlinx.coroutines.CoroutineScope
import widgets.QrScanner
import widgets.scanIcon

/** Content of the login scaffold: the QR scan flow or the manual code entry. */
internal class LoginScreenContent(
    private val showSteamGuard: Boolean,
    private val strings: LoginStrings,
    private val useCodeLogin: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val keyboardLauncher: ActivityResultLauncher<Any>,
    private val pinText: MutableState<String>,
    private val codeLoginInProgress: MutableState<Boolean>,
    private val onLogin: ((String, String, String) -> Unit)?,
    private val scope: CoroutineScope,
    private val verifier: CodeVerifier,
    private val errorMessage: MutableState<String?>,
    private val showPin: MutableState<Boolean>,
    private val codeText: MutableState<String>,
) : @Composable ((PaddingValues) -> Unit) {
    @Composable override fun invoke(p: PaddingValues) {
        Column(Modifier.padding(p).fillMaxSize().padding(horizontal = 16.dp)) {
            // A false useCodeLogin selects one of the two scan views, and a true one selects the
            // manual code form.
            if (!useCodeLogin.value) {
                // A false loading shows the start view and a true one shows the live scanner, so
                // both scan views never appear together.
                if (!loading.value) {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(scanIcon(), contentDescription = null, modifier = Modifier.size(72.dp))
                        Spacer(Modifier.height(16.dp))
                        Text(strings.title, style = MaterialTheme.typography.bodyLarge)
                        Spacer(Modifier.height(16.dp))
                        // The ScanLauncher is given the keyboard launcher and kind 0, and it is
                        // built anew on each recomposition, unlike the remembered ActionWrapper
                        // click handlers.
                        Button(onClick = ScanLauncher(keyboardLauncher, 0)) { Text(strings.scanLabel) }
                        // remember keeps one ActionWrapper across recompositions, so the button
                        // keeps the same onClick object.
                        OutlinedButton(
                            onClick = remember { ActionWrapper(9, useCodeLogin) },
                            modifier = Modifier.testTag("qr-enter-manually"),
                        ) { Text(strings.manualLabel) }
                    }
                } else {
                    // showSteamGuard is fixed when this class is built, so the PIN field above the
                    // scanner is either always present in this view or never.
                    if (showSteamGuard) {
                        Spacer(Modifier.height(12.dp))
                        // The remembered lambda writes straight into pinText, the same holder the
                        // manual form's PIN field uses, so digits typed here also appear there.
                        TextField(
                            value = pinText.value,
                            onValueChange = remember { { value: String -> pinText.value = value } },
                            modifier = Modifier.fillMaxWidth().testTag("login-pin-input"),
                            enabled = !codeLoginInProgress.value,
                            label = { Text(strings.pinLabel) },
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                            singleLine = true,
                        )
                        Spacer(Modifier.height(12.dp))
                    }
                    // weight(1f) gives the scanner all the height the column has left after the
                    // PIN field, the hint and the manual button.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        // The scanner is given an enabled flag that is false while a code login
                        // runs, a CodeSubmitHandler as its callback, and whether onLogin is
                        // non-null. A new handler is built on each recomposition, but it refers to
                        // the same state holders.
                        QrScanner(
                            !codeLoginInProgress.value,
                            CodeSubmitHandler(
                                scope,
                                codeLoginInProgress,
                                onLogin,
                                verifier,
                                strings,
                                errorMessage,
                                pinText,
                                showPin,
                                codeText,
                                useCodeLogin,
                            ),
                            onLogin != null,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(strings.scanHint, style = MaterialTheme.typography.bodySmall)
                    // This button reuses the start view's test tag, and the two are never shown
                    // together because they sit in opposite branches of loading.
                    OutlinedButton(
                        onClick = remember { ActionWrapper(11, useCodeLogin) },
                        modifier = Modifier.align(Alignment.CenterHorizontally).testTag("qr-enter-manually"),
                    ) { Text(strings.manualLabel) }
                }
            } else {
                // The manual form shows a code field, an optional PIN field and a submit button.
                Spacer(Modifier.height(24.dp))
                Text(strings.codeTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(12.dp))
                TextField(
                    value = codeText.value,
                    onValueChange = remember { { value: String -> codeText.value = value } },
                    modifier = Modifier.fillMaxWidth().testTag("login-code-input"),
                    enabled = !codeLoginInProgress.value,
                    label = { Text(strings.codeLabel) },
                    singleLine = true,
                )
                // The PIN field appears when the server asked for it or it is always required.
                if (showPin.value || showSteamGuard) {
                    // The extra PIN field shares pinText with the scanner view's PIN field.
                    Spacer(Modifier.height(12.dp))
                    TextField(
                        value = pinText.value,
                        onValueChange = remember { { value: String -> pinText.value = value } },
                        modifier = Modifier.fillMaxWidth().testTag("login-pin-input"),
                        enabled = !codeLoginInProgress.value,
                        label = { Text(strings.pinLabel) },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                }
                Spacer(Modifier.height(20.dp))
                // Submit needs both a non-blank code and no login in progress. For example, a code
                // of three spaces keeps the button disabled.
                val codeLoginButtonEnabled = !codeLoginInProgress.value && codeText.value.isNotBlank()
                // SettingsLaunchAction receives the code text and the same state holders as the
                // scan handler, and it is rebuilt on each recomposition.
                Button(
                    onClick = SettingsLaunchAction(
                        scope,
                        codeText,
                        onLogin,
                        verifier,
                        strings,
                        codeLoginInProgress,
                        errorMessage,
                        pinText,
                        showPin,
                        useCodeLogin,
                    ),
                    modifier = Modifier.fillMaxWidth().height(48.dp).testTag("login-code-submit"),
                    enabled = codeLoginButtonEnabled,
                ) { Text(if (codeLoginInProgress.value) strings.loadingLabel else strings.submitLabel) }
                // The back button appears only while loading is true, so from the start view the
                // form is left by other means.
                if (loading.value) {
                    OutlinedButton(
                        onClick = remember { ActionWrapper(10, useCodeLogin) },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) { Text(strings.backLabel) }
                }
            }
            // Copying errorMessage into a local lets the null check smart-cast it to String, which
            // the delegated MutableState property alone would not allow.
            val error = errorMessage.value
            if (error != null) {
                Spacer(Modifier.height(12.dp))
                Text(error, color = MaterialTheme.colorScheme.error)
            }
            // This bottom spacer is drawn in every view, below any error text.
            Spacer(Modifier.height(16.dp))
        }
    }
}
