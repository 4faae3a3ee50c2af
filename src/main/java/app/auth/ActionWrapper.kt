package app.auth

import androidx.compose.runtime.MutableState

/** Switches the QR sign-in between scanner and typed code: kinds 9 and 11 open the form, 10 goes back. */
class ActionWrapper(private val kind: Int, private val useCodeLogin: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        useCodeLogin.value = kind != 10
    }
}
