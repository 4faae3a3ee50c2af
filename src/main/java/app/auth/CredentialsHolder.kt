package app.auth

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import passkey.PasskeyService

/** The texts a passkey sign-in reports with: [doneMessage] once it went through, [messageFor] a failure. */
class CredentialsHolder(private val messages: AuthMessages, val doneMessage: String) {
    /** Shown when passkeys can't be used here (no activity to show the device's sheet over). */
    val unavailableMessage: String get() = messages.unsupported

    fun messageFor(error: Throwable): String = when (error) {
        is PasskeyService.Refused -> if (error.code == 401) messages.keyRejected else messages.signInFailed
        is NoCredentialException -> messages.noKeyOnDevice
        is GetCredentialProviderConfigurationException, is GetCredentialUnsupportedException -> messages.unsupported
        else -> messages.signInFailed
    }
}
