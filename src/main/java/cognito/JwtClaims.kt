package cognito

import android.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** Reads claims from a JWT's payload without checking its signature (the server does that). */
object JwtClaims {
    fun payload(token: String): JsonObject? = runCatching {
        val part = token.split('.')[1]
        val bytes = Base64.decode(part, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        Json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject
    }.getOrNull()

    /** The claim's value as text, or null when the token or the claim is missing. */
    fun claim(token: String, name: String): String? =
        (payload(token)?.get(name) as? JsonPrimitive)?.content
}
