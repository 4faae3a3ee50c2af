/*
 * Packs many small conversions into one function type, selected by an integer kind fixed at
 * construction, with one shared instance per kind. Callers must pass the input type each kind
 * expects, or the cast fails.
 */
package app.s3.client

import kotlinx.serialization.json.JsonBuilder
import okhttp3.Response

class ValueMapper private constructor(private val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any = when (kind) {
        2 -> { val (key, value) = it as Pair<*, *>; "$key=$value" }
        3 -> (it as String).trim()
        4 -> { val (key, value) = it as Pair<*, String>; "$key:${value.trim()}\n" }
        5 -> (it as Pair<CharSequence, CharSequence>).first
        0 -> (it as Pair<*, *>).first as Comparable<*>
        1 -> (it as Pair<*, *>).second as Comparable<*>
        // Kinds 6, 7, 11 and 12 behave the same: each makes the JsonBuilder lenient, sets it to
        // ignore unknown keys, and returns Unit.
        6, 7, 11, 12 -> {
            (it as JsonBuilder).also {
                it.isLenient = true; it.ignoreUnknownKeys = true
            }
            Unit
        }
        // Kind 8, exposed as DATE_FORMATTER, percent-encodes its string.
        8 -> UrlEncoder.percentEncode(it as String)
        9 -> (it as Response).body?.bytes() ?: ByteArray(0)
        // Kind 10 only checks that its argument is a Response. Any other kind, including 13,
        // percent-encodes both key and value of a map entry and joins them with =.
        10 -> { it as Response; Unit }
        else -> (it as Map.Entry<String, String>)
            .let { "${UrlEncoder.percentEncode(it.key)}=${UrlEncoder.percentEncode(it.value)}" }
    }

    companion object {
        val KEY_SELECTOR = ValueMapper(0)
        val VALUE_SELECTOR = ValueMapper(1)
        val PAIR_FORMATTER = ValueMapper(2)
        val TRIM = ValueMapper(3)
        val HEADER_LINE = ValueMapper(4)
        val TO_CHAR_SEQUENCE = ValueMapper(5)
        val LENIENT_JSON_CONFIG = ValueMapper(6)
        val STRICT_JSON_CONFIG = ValueMapper(7)
        val DATE_FORMATTER = ValueMapper(8)
        val FIELD_MAPPER = ValueMapper(9)
        val ENTRY_FORMATTER = ValueMapper(10)
        val SERIALIZER_CONFIG = ValueMapper(11)
        val RESPONSE_MAPPER = ValueMapper(12)
        val HEADER_MAPPER = ValueMapper(13)
    }
}
