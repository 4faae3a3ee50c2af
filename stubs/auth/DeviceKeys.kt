/*
 * Answers Credential Manager calls with no provider or picker: a registration records a random id,
 * and both calls return unsigned client data that echoes the request's challenge.
 */
package stubs.auth

import android.credentials.CreateCredentialResponse
import android.credentials.Credential
import android.credentials.GetCredentialResponse
import android.os.Bundle
import java.util.Base64
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's passkey provider behind Android's Credential Manager, as a Robolectric
 * shadow (`@Config(shadows = [DeviceKeys::class])`): a registration makes a key and answers the
 * request's challenge; a sign-in answers with the last key it holds, or that it has none. No signatures.
 */
@Implements(android.credentials.CredentialManager::class, minSdk = 34)
class DeviceKeys {
    @Implementation
    protected fun createCredential(
        context: android.content.Context,
        request: android.credentials.CreateCredentialRequest,
        cancel: android.os.CancellationSignal?,
        executor: java.util.concurrent.Executor,
        callback: android.os.OutcomeReceiver<CreateCredentialResponse, android.credentials.CreateCredentialException>,
    ) {
        val id = UUID.randomUUID().toString().also { keys += it }
        val json = answer(id, "webauthn.create", request.credentialData.getString(REQUEST)!!)
        executor.execute { callback.onResult(CreateCredentialResponse(Bundle().apply { putString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON", json) })) }
    }

    @Implementation
    protected fun getCredential(
        context: android.content.Context,
        request: android.credentials.GetCredentialRequest,
        cancel: android.os.CancellationSignal?,
        executor: java.util.concurrent.Executor,
        callback: android.os.OutcomeReceiver<GetCredentialResponse, android.credentials.GetCredentialException>,
    ) {
        val key = keys.lastOrNull()
            ?: return executor.execute { callback.onError(android.credentials.GetCredentialException(android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL, "No passkey")) }
        // Takes exactly one option and throws on more, while the platform accepts a request
        // carrying several.
        val json = answer(key, "webauthn.get", request.credentialOptions.single().credentialRetrievalData.getString(REQUEST)!!)
        val data = Bundle().apply { putString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON", json) }
        executor.execute { callback.onResult(GetCredentialResponse(Credential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", data))) }
    }

    companion object {
        private const val REQUEST = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON"

        /** The ids of the keys on the device, oldest first. */
        val keys = mutableListOf<String>()

        private fun answer(id: String, type: String, request: String): String {
            val challenge = Regex("\"challenge\"\\s*:\\s*\"([^\"]+)\"").find(request)!!.groupValues[1]
            val clientData = Base64.getUrlEncoder().withoutPadding()
                .encodeToString("""{"type":"$type","challenge":"$challenge"}""".toByteArray())
            return """{"id":"$id","rawId":"$id","type":"public-key","response":{"clientDataJSON":"$clientData"}}"""
        }
    }
}
