package app.login.ui

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.lifecycle.lifecycleScope
import api.HttpClients
import brand.Brands
import com.lanmevia.crm.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Signs in with a passkey: the brand API gives the WebAuthn request, the device's Credential
 * Manager signs it, and the API trades the assertion for tokens.
 */
fun requestPasskey(activity: MainActivity) {
    activity.lifecycleScope.launch {
        try {
            val base = Brands.default.apiBaseUrl.trimEnd('/')
            val options = post("$base/passkeys/auth/options", "{}")
            val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(options)))
            val credential = CredentialManager.create(activity).getCredential(activity, request).credential
            val assertion = (credential as? PublicKeyCredential)?.authenticationResponseJson ?: return@launch
            val answer = Json.parseToJsonElement(post("$base/passkeys/auth/verify", assertion)).jsonObject
            activity.viewModel.signInWithPasskey(
                answer.getValue("id_token").jsonPrimitive.content,
                answer.getValue("access_token").jsonPrimitive.content,
                answer["refresh_token"]?.jsonPrimitive?.content.orEmpty(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            l8.a_2.t(e)
        }
    }
}

private suspend fun post(url: String, body: String): String = withContext(Dispatchers.IO) {
    val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
    HttpClients.base.newCall(request).execute().use { response ->
        check(response.isSuccessful) { "HTTP ${response.code}" }
        response.body!!.string()
    }
}
