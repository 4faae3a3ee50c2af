package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.auth.LoginStrings
import app.login.ui.CodeVerifier
import kotlinx.coroutines.CancellationException
import qr.ShareCodeClient
import java.io.IOException

/**
 * One share-code sign-in: [code] (scanned when [fromScan]) with the typed PIN goes to [verifier];
 * tokens go to [onLogin], a refusal to [errorMessage]. A code that needs a PIN shows the PIN
 * field, and a scanned one moves to the typed form with the code filled in.
 */
suspend fun refreshSettingsState(
    onLogin: ((String, String, String) -> Unit)?,
    verifier: CodeVerifier,
    strings: LoginStrings,
    inProgress: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    pinText: MutableState<String>,
    showPin: MutableState<Boolean>,
    codeText: MutableState<String>,
    useCodeLogin: MutableState<Boolean>,
    code: String,
    fromScan: Boolean,
) {
    inProgress.value = true
    errorMessage.value = null
    try {
        when (val result = verifier(code.trim(), pinText.value.trim().ifEmpty { null })) {
            is ShareCodeClient.Result.Tokens -> onLogin?.invoke(result.idToken, result.accessToken, result.refreshToken)
            is ShareCodeClient.Result.Refused -> {
                if (result.error == "pin_required") {
                    showPin.value = true
                    if (fromScan) {
                        codeText.value = code
                        useCodeLogin.value = true
                    }
                }
                errorMessage.value = when (result.error) {
                    "pin_required" -> strings.pinRequired
                    "invalid_pin" -> strings.invalidPin
                    "expired" -> strings.expired
                    else -> strings.notFound
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        errorMessage.value = strings.notConnected
    } finally {
        inProgress.value = false
    }
}
