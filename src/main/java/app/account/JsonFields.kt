/*
 * Reads optional values from org.json objects and arrays. Each object reader first treats an
 * absent key or JSON null as null, then keeps the value only when its runtime type fits, so a
 * wrong type also gives null rather than an exception. The array readers skip nulls and unsuitable
 * elements.
 */
package app.account

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.regex.Pattern

/**
 * Tolerant JSON readers: a missing, null or mistyped field yields null or an empty list
 * instead of throwing.
 */
object JsonFields {

    const val DEFAULT_VALUE = 0

    private val USERNAME = Pattern.compile("[A-Za-z0-9]{8,40}")
    @JvmStatic @JvmName("optNonEmptyString")
    fun string(json: JSONObject, key: String): String? =
        if (!json.has(key) || json.isNull(key)) null else json.optString(key).takeIf { it.isNotEmpty() }

    @JvmStatic @JvmName("optTimestampMillis")
    fun time(json: JSONObject, key: String): Long? {
        if (!json.has(key) || json.isNull(key)) return null
        val raw = json.opt(key)
        if (raw is Number) return raw.toLong()
        if (raw is String) return raw.toLongOrNull() ?: runCatching { Instant.parse(raw).toEpochMilli() }.getOrNull()
        return null
    }


    fun long(json: JSONObject, key: String): Long? {
        if (!json.has(key) || json.isNull(key)) return null
        return (json.opt(key) as? Number)?.toLong()
    }

    @JvmStatic @JvmName("optInt")
    fun int(json: JSONObject, key: String): Int? {
        if (!json.has(key) || json.isNull(key)) return null
        // A fractional number is truncated, so 3.9 gives 3.
        return (json.opt(key) as? Number)?.toInt()
    }

    fun bool(json: JSONObject, key: String): Boolean? {
        if (!json.has(key) || json.isNull(key)) return null
        // Only a real JSON boolean counts, so the string "true" gives null.
        return json.opt(key) as? Boolean
    }

    fun strings(array: JSONArray?): List<String> {
        if (array == null) return emptyList()
        val out = mutableListOf<String>()
        for (i in 0 until array.length()) {
            if (array.isNull(i)) continue
            val s = array.optString(i)
            if (s.isNotEmpty()) out.add(s)
        }
        return out
    }

    fun objects(array: JSONArray?): List<JSONObject> {
        if (array == null) return emptyList()
        val out = mutableListOf<JSONObject>()
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.let(out::add)
        }
        return out
    }
}
