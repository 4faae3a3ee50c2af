/*
 * Lets the code login form's lambdas, which carry untyped states and a three-argument callback
 * returning Any?, call refreshSettingsState. It casts each state to the type that function expects
 * and wraps the callback so it returns Unit.
 */
package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.auth.LoginStrings
import app.login.ui.CodeVerifier

/** The code login form's sign-in, as its lambdas call it: [refreshSettingsState] over their untyped states. */
object LoginFormCard {
    /**
     * The casts are unchecked, so a state holding another type fails only when its value is used,
     * not here; a null onLogin stays null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(
        onLogin: ((Any?, Any?, Any?) -> Any?)?,
        verifier: CodeVerifier,
        strings: LoginStrings,
        inProgress: MutableState<*>,
        errorMessage: MutableState<*>,
        pinText: MutableState<*>,
        showPin: MutableState<*>,
        codeText: MutableState<*>,
        useCodeLogin: MutableState<*>,
        code: String,
        fromScan: Boolean,
    ) = refreshSettingsState(
        onLogin?.let { login -> { id: String, access: String, refresh: String -> login(id, access, refresh); Unit } },
        verifier, strings, inProgress as MutableState<Boolean>, errorMessage as MutableState<String?>,
        pinText as MutableState<String>, showPin as MutableState<Boolean>, codeText as MutableState<String>,
        useCodeLogin as MutableState<Boolean>, code, fromScan,
    )
}
