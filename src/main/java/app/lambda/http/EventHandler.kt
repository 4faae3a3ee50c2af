package app.lambda.http

import app.crm.CrmBaseUrl
import app.crm.ServiceException
import auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/** JSON-over-HTTP transport of the CRM API, signed with the user's tokens. */
class EventHandler(authRepository: AuthRepository) {
    /**
     * Reads the API's answers, skipping fields the app does not know; writes every set field,
     * defaults included (a new client goes out as LEAD), and leaves unset (null) ones out.
     */
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor(authRepository.authInterceptor)
        .authenticator(authRepository.tokenAuthenticator)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Drops the null fields of [body], so an unset value is not sent and the server keeps its own. */
    fun normalize(body: JsonObject): JsonObject = JsonObject(body.filterValues { it !is JsonNull })

    /**
     * Sends [body] (none for a GET or DELETE) and returns the parsed answer, null for an empty one.
     * A status of 400 or more throws [ServiceException] with the server's message.
     */
    suspend fun request(method: String, url: String, body: JsonObject? = null): JsonElement? = withContext(Dispatchers.IO) {
        val requestBody = body?.toString()?.toRequestBody(JSON_TYPE)
            ?: if (method == "POST" || method == "PUT") ByteArray(0).toRequestBody(JSON_TYPE) else null
        val request = Request.Builder().url(CrmBaseUrl.target(url)).method(method, requestBody).build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            val parsed = if (text.isBlank()) null else runCatching { json.parseToJsonElement(text) }.getOrNull()
            if (!response.isSuccessful) {
                val answer = parsed as? JsonObject
                val message = (answer?.get("message") as? JsonPrimitive)?.contentOrNull
                    ?: (answer?.get("error") as? JsonPrimitive)?.contentOrNull
                    ?: "HTTP ${response.code}"
                throw ServiceException(message, response.code)
            }
            parsed
        }
    }

    companion object {
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
