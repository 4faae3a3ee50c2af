/*
 * Escapes a string for a JSON literal.
 */
package app.feature

/** Minimal JSON string escaping; returns the string itself when nothing needs escaping. */
internal fun String.escJson(): String {
    // Fast path: a string with no quote, backslash or control character comes back unchanged.
    if (none { it == '"' || it == '\\' || it < ' ' }) return this
    return buildString(length + 1) {
        for (c in this@escJson) when (c) {
            '"' -> append("\\\"")
            '\\' -> append("\\\\")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            '\t' -> append("\\t")
            '\b' -> append("\\b")
            '\u000C' -> append("\\f")
            else ->
                if (c.code < 0x20) append("\\u").append(c.code.toString(16).padStart(4, '0'))
                else append(c)
        }
    }
}
