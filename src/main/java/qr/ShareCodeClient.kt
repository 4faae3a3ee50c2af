package qr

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

/**
 * Trades a share code (scanned from a QR code or typed) and its PIN for a session's tokens at the
 * brand API's `/auth/share-code`.
 */
class ShareCodeClient(private val baseUrl: String = Brands.default.apiBaseUrl) {

    /** The tokens of a share-code sign-in, or why there are none. */
    sealed interface Result {
        data class Tokens(val idToken: String, val accessToken: String, val refreshToken: String) : Result
        data class Refused(val error: String) : Result
    }

    /** Refusals are `pin_required`, `invalid_pin`, `expired` and `not_found`; no answer throws IOException. */
    suspend fun exchange(code: String, pin: String?): Result = withContext(Dispatchers.IO) {
        val body = buildJsonObject {
            put("code", code)
            pin?.let { put("pin", it) }
        }.toString()
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/auth/share-code")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        HttpClients.base.newCall(request).execute().use { response ->
            val answer = runCatching { Json.parseToJsonElement(response.body?.string().orEmpty()).jsonObject }.getOrNull()
            if (!response.isSuccessful || answer == null) {
                return@use Result.Refused(answer?.get("error")?.jsonPrimitive?.content ?: "not_found")
            }
            Result.Tokens(
                answer.getValue("id_token").jsonPrimitive.content,
                answer.getValue("access_token").jsonPrimitive.content,
                answer["refresh_token"]?.jsonPrimitive?.content.orEmpty(),
            )
        }
    }
}
