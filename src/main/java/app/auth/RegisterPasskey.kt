package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dialer.ui.PasskeyRunner
import app.passkeys.PasskeyClient
import app.passkeys.PasskeyManager
import kotlinx.coroutines.CoroutineScope

/** The passkey texts under the name app.auth.PasskeysContentLambda gives them. */
typealias PasskeysStrings = AuthMessages

/** The key card's add button: makes a passkey on this device for the account, then shows the added notice. */
internal fun registerPasskey(
    context: Context,
    strings: AuthMessages,
    notice: MutableState<PasskeyNotice?>,
    account: PasskeyManager,
    accountName: String,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
) = PasskeyRunner.launch(scope, busy, notice, CredentialsHolder(strings, strings.addedNotice)) {
    PasskeyClient().createPasskey(context, account)
    notice.value = PasskeyNotice(strings.addedNotice, isError = false)
}
