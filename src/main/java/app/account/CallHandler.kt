package app.account

import android.os.Build
import app.passkeys.PasskeyList
import auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The signed-in account's passkeys on the brand's API, through the session's signed client: the
 * list, rename and delete, and the two steps of adding a key ([registrationOptions] and
 * [finishRegistration]) that [app.passkeys.PasskeyClient] runs around the device's Credential
 * Manager. [passkeyRevision] counts the changes made here, so a screen showing the list loads it
 * again after each one.
 */
class CallHandler(private val repository: AuthRepository) {
    private val revision = MutableStateFlow(0)
    val passkeyRevision: StateFlow<Int> = revision.asStateFlow()
    private val json = Json { ignoreUnknownKeys = true }

    /** Passkeys need Android 9 (API 28) or newer. */
    fun isPasskeySupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** The host of the API the account's passkeys are made for. */
    suspend fun passkeyHost(): String = repository.apiBaseUrl().toHttpUrl().host

    suspend fun loadPasskeys(): PasskeyList = json.decodeFromString(PasskeyList.serializer(), call("GET", "passkeys"))

    suspend fun renamePasskey(id: String, name: String) {
        call("POST", "passkeys/$id/rename", buildJsonObject { put("name", name) }.toString())
        revision.value++
    }

    suspend fun deletePasskey(id: String) {
        call("DELETE", "passkeys/$id")
        revision.value++
    }

    /** The WebAuthn creation options (JSON) for a new key of this account. */
    suspend fun registrationOptions(): String = call("POST", "passkeys/register/options", "{}")

    /** Hands the device's registration answer (JSON) to the API, which stores the new key. */
    suspend fun finishRegistration(responseJson: String) {
        call("POST", "passkeys/register/finish", responseJson)
        revision.value++
    }

    private suspend fun call(method: String, path: String, body: String? = null): String {
        val client = repository.apiClient()
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(client.baseUrl.trimEnd('/') + "/" + path)
                .method(method, body?.toRequestBody("application/json".toMediaType()))
                .build()
            client.http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
        }
    }
}
