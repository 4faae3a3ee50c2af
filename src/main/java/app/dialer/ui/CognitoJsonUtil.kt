package app.dialer.ui

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** `put(key, String?)` on a JSON object builder, as the compiled callers name it. */
object CognitoJsonUtil {
    @JvmStatic
    fun b(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
}
