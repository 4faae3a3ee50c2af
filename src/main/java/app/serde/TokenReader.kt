package app.serde

import app.json.StringMatcher
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

/** Reads a record's fields in order, naming each by the index of the [fields] entry it matches. */
class TokenReader(private val fields: List<FieldFilter>, private val entries: Iterator<Map.Entry<String, JsonElement>>) {
    private var value: JsonElement? = null

    /** The next field's index, [UNKNOWN] for a field none of [fields] names, null after the last. */
    fun nextIndex(): Int? {
        if (!entries.hasNext()) return null
        val (name, element) = entries.next()
        value = element
        return fields.firstOrNull { field -> field.traits.any { it is StringMatcher && it.name == name } }?.index ?: UNKNOWN
    }

    /** The current field's value as text. */
    fun readString(): String = value!!.jsonPrimitive.content

    /** Passes over the current field's value. */
    fun skip() {
        value = null
    }

    companion object {
        const val UNKNOWN = -1
    }
}
