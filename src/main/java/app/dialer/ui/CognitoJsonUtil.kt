package app.dialer.ui

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** `put(key, String?)` on a JSON object builder, as the compiled callers name it. */
object CognitoJsonUtil {
    @JvmStatic
    fun b(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)

    /** The same `put`, under the name SemanticsUpdate calls. */
    @JvmStatic
    fun put(builder: JsonObjectBuilder, key: String, value: String?) = b(builder, key, value)
}
