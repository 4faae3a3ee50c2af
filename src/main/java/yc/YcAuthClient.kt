/*
 * Posts a refresh token as JSON to the brand's refresh endpoint and turns the reply into
 * StoredTokens stamped with the brand's client, pool, provider and id. Error replies become
 * YcAuthException or IOException.
 */
package yc

import api.HttpClients
import brand.Brand
import cognito.StoredTokens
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
import java.io.IOException

/** An error answer of the YC token service: [code] is its `error` field (e.g. invalid_token). */
class YcAuthException(val code: String, message: String?) : Exception(message ?: code)

/** Refreshes the tokens of a YC brand's session at its API's `/auth/refresh`. */
class YcAuthClient(private val brand: Brand) {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The blocking OkHttp call runs on the IO dispatcher.
     */
    suspend fun refreshTokens(refreshToken: String): StoredTokens = withContext(Dispatchers.IO) {
        val body = buildJsonObject { put("refresh_token", refreshToken) }.toString()
        // trimEnd avoids a double slash: a base ending in / still yields only one slash before
        // auth/refresh.
        val request = Request.Builder()
            .url(brand.apiBaseUrl.trimEnd('/') + "/auth/refresh")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response on every path, including the throws below.
        HttpClients.base.newCall(request).execute().use { response ->
            val answer = runCatching { json.parseToJsonElement(response.body?.string().orEmpty()).jsonObject }.getOrNull()
            if (!response.isSuccessful) {
                // A failed reply without a readable error field, such as a 502 with an HTML body,
                // becomes IOException("HTTP 502").
                val code = answer?.get("error")?.jsonPrimitive?.content ?: throw IOException("HTTP ${response.code}")
                throw YcAuthException(code, answer["message"]?.jsonPrimitive?.content)
            }
            // A successful reply that is not a JSON object fails here; a missing id_token or
            // access_token then makes getValue throw NoSuchElementException.
            answer ?: throw IOException("Unreadable answer")
            // When the reply carries no refresh_token, the token that was sent is kept.
            StoredTokens(
                answer.getValue("id_token").jsonPrimitive.content,
                answer.getValue("access_token").jsonPrimitive.content,
                answer["refresh_token"]?.jsonPrimitive?.content ?: refreshToken,
                brand.clientId,
                brand.userPoolId,
                brand.provider.wireName,
                brand.id,
            )
        }
    }
}
