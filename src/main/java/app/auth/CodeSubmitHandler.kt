/*
 * Acts as a one-argument string callback. When it is given a scanned value and no code login is in
 * progress, it launches a coroutine on the supplied scope. That coroutine calls refreshState with
 * the value, the login callback, the verifier, the strings and all the shared state holders it was
 * built with.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.login.ui.CodeVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts a code login for a scanned value unless one is already running. */
internal class CodeSubmitHandler(
    private val scope: CoroutineScope,
    private val codeLoginInProgress: MutableState<Boolean>,
    private val onLogin: ((String, String, String) -> Unit)?,
    private val verifier: CodeVerifier,
    private val strings: LoginStrings,
    private val errorMessage: MutableState<String?>,
    private val pinText: MutableState<String>,
    private val showPin: MutableState<Boolean>,
    private val codeText: MutableState<String>,
    private val useCodeLogin: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The flag is read when the call arrives, so a value scanned while a login runs is dropped
        // rather than queued.
        if (!codeLoginInProgress.value) {
            scope.launch {
                refreshState(
                    value,
                    onLogin,
                    verifier,
                    strings,
                    codeLoginInProgress,
                    errorMessage,
                    pinText,
                    showPin,
                    codeText,
                    useCodeLogin,
                )
            }
        }
    }
}
