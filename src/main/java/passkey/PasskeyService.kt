package passkey

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import api.HttpClients
import brand.Brands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The activity the device's Credential Manager shows its sheet over. */
class ActivityHost(val activity: Activity)

/**
 * Signs in with a passkey: the brand API gives the WebAuthn request, the device's Credential
 * Manager signs it, the API trades the assertion for tokens and [onSignedIn] (id, access and
 * refresh token) takes them. Throws what the Credential Manager or the API refuses with.
 */
class PasskeyService(private val onSignedIn: (String, String, String) -> Unit) {
    /** [request] is a WebAuthn request already at hand, null to ask the API for one for [shareCode]. */
    suspend fun authenticate(host: ActivityHost, request: String?, shareCode: String?) {
        val base = Brands.default.apiBaseUrl.trimEnd('/')
        val options = request ?: post("$base/passkeys/auth/options", buildJsonObject { shareCode?.let { put("shareCode", it) } }.toString())
        val credential = CredentialManager.create(host.activity)
            .getCredential(host.activity, GetCredentialRequest(listOf(GetPublicKeyCredentialOption(options)))).credential
        val assertion = (credential as PublicKeyCredential).authenticationResponseJson
        val answer = Json.parseToJsonElement(post("$base/passkeys/auth/verify", assertion)).jsonObject
        onSignedIn(
            answer.getValue("id_token").jsonPrimitive.content,
            answer.getValue("access_token").jsonPrimitive.content,
            answer["refresh_token"]?.jsonPrimitive?.content.orEmpty(),
        )
    }

    /** The API's refusal, by its HTTP [code] (401: the key is not known). */
    class Refused(val code: Int) : IllegalStateException("HTTP $code")

    private suspend fun post(url: String, body: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        HttpClients.base.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw Refused(response.code)
            response.body!!.string()
        }
    }
}
