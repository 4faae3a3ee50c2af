package app.passkeys

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import app.account.CallHandler

/** Adds a passkey: the API's creation options go to the device's Credential Manager, its answer back to the API. */
class PasskeyClient {
    /** Throws when the device makes no key (no provider, cancelled) or the API refuses the answer. */
    suspend fun createPasskey(context: Context, account: CallHandler) {
        val options = account.registrationOptions()
        val result = CredentialManager.create(context).createCredential(context, CreatePublicKeyCredentialRequest(options))
        account.finishRegistration((result as CreatePublicKeyCredentialResponse).registrationResponseJson)
    }
}
