/*
 * Builds call labels: stripPrefix drops a leading display name and space from a name, and
 * combineLabel joins what remains with that display name after a middle dot.
 */
package app.calls

internal object BidiText {
    // Unicode bidirectional embedding/override and isolate control characters.
    val BIDI_CONTROL_CHARS: Set<Char> = (('\u202A'..'\u202E') + ('\u2066'..'\u2069')).toSet()

    fun stripPrefix(name: String, displayName: String?): String {
        if (displayName == null || displayName.isBlank()) return name
        val prefix = displayName + " "
        // Example: name "Alice 100" with displayName "Alice" gives "100". A name that is only the
        // prefix and spaces keeps the full name.
        if (!name.startsWith(prefix)) return name
        val tail = name.substring(prefix.length).trim()
        return if (tail.isEmpty()) name else tail
    }

    fun combineLabel(name: String, secondary: String?): String {
        if (secondary.isNullOrBlank()) return name
        val stripped = stripPrefix(name, secondary).trim()
        return when {
            // A blank name yields the secondary text alone.
            stripped.isEmpty() -> secondary
            stripped == secondary -> stripped
            else -> stripped + " · " + secondary
        }
    }
}
