package app.ui.components

import androidx.compose.runtime.Composable
import app.auth.AuthMessages
import app.passkeys.Passkey

/** The passkey list's row (app.dialer.ui.PasskeyRow) as app.auth.PasskeysContentLambda calls it: the account's language and the host its keys are for. */
@Composable
fun PasskeyRow(
    passkey: Passkey,
    messages: AuthMessages,
    locale: String,
    host: String?,
    enabled: Boolean,
    onRename: () -> Unit,
    onDelete: () -> Unit,
) = app.dialer.ui.PasskeyRow(passkey, messages, locale, host.orEmpty(), enabled, onRename, onDelete)
