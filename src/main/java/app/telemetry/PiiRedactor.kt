/*
 * Masks personal data in telemetry values before they are stored: free text goes through an
 * ordered chain of regex replacements, URLs lose query, fragment, userinfo and id-like path
 * segments, and maps and collections are walked recursively with caps on depth, entry count and
 * string length. sanitizeMap and sanitizeValue call each other. The map side redacts whole values
 * by key name and passes the rest down, and strings end in sanitizeString and scrub. All patterns
 * are compiled once in the object and shared by every call.
 */
package app.telemetry

/**
 * Shared PII masking + JSON-safe truncation.
 *
 * Masking is best-effort redaction: unrecognized free-form PII can still survive in `msg`
 * or unknown fields.
 */
internal object PiiRedactor {

    /**
     * Keeps limit chars, or one fewer when the last kept char is a high surrogate, so a surrogate
     * pair is never split; with limit 100 and a pair starting at index 99, 99 chars are kept.
     */
    fun truncate(limit: Int, s: String): String =
        if (s.length <= limit) s else s.substring(0, if (s[limit - 1].isHighSurrogate()) limit - 1 else limit)

    /** Drops query and fragment, strips userinfo (`user:pw@`) and masks id-like path segments. */
    fun sanitizeUrl(url: String?): String {
        // Null gives an empty string, and an empty url is returned as it is.
        if (url.isNullOrEmpty()) return url ?: ""
        // Keeps only the text before the first '#' or '?'.
        val noQuery = url.substringBefore('#').substringBefore('?')
        val noUserInfo = userInfoPattern.replace(noQuery, "$1")
        val match = schemeHostPattern.find(noUserInfo)
        val hostAndScheme = match?.groupValues?.get(1) ?: ""
        // Without a scheme and host, the whole string is treated as path; a URL with no path
        // yields an empty group, so only scheme and host remain.
        val path = if (match != null) match.groupValues[2] else noUserInfo
        return hostAndScheme + path.split('/').joinToString("/") { segment ->
            if (uuidPattern.matches(segment) || hexIdPattern.matches(segment) ||
                digitsPattern.matches(segment) || emailFullPattern.matches(segment)
            ) ":id" else segment
        }
    }

    /**
     * Order matters: emails and tokens are replaced before the digit patterns, and cards before
     * phones, so a 16-digit card becomes [card] and not [phone]. keepLongHex only skips the [b64]
     * pass; hex of 32 or more chars is still replaced.
     */
    fun scrub(input: String?, keepLongHex: Boolean = false, keepIpv4: Boolean = false): String =
        (input ?: "")
            .replace(emailPattern, "[email]")
            .replace(bearerPattern, "[bearer]")
            .replace(jwtPattern, "[jwt]")
            .replace(cardPattern, "[card]")
            .let { if (keepIpv4) it else it.replace(ipv4Pattern, "[ip]") }
            .replace(phonePattern, "[phone]")
            .replace(hexPattern, "[hex]")
            .let { if (keepLongHex) it else it.replace(base64Pattern, "[b64]") }

    /** Scrub for free text, including SIP/`tel:` URIs and loosely formatted phone numbers. */
    fun sanitizeString(s: String): String {
        val masked = scrub(s)
        if (masked.isEmpty()) return masked
        // SIP and tel: URIs are masked first. Then any leftover run of at least 7 digit, space,
        // paren, dot or dash chars that starts and ends with a digit becomes [phone], which is
        // looser than phonePattern.
        return phoneLoosePattern.replace(masked.replace(sipPattern, "[phone]"), "[phone]")
    }

    /** Recursively make `value` JSON-safe: scalars kept, strings scrubbed+capped, containers walked. */
    fun sanitizeValue(depth: Int, value: Any?): Any? {
        if (value == null) return null
        if (value is String) return truncate(100, sanitizeString(value))
        // Integral types pass through. NaN and infinities become null, and other Number types
        // become Double.
        if (value is Boolean || value is Int || value is Long || value is Short || value is Byte) return value
        if (value is Double) return value.takeIf { !it.isNaN() && !it.isInfinite() }
        if (value is Float) return value.takeIf { !it.isNaN() && !it.isInfinite() }?.toDouble()
        if (value is Number) return value.toDouble()
        if (value is Enum<*>) return value.name
        // Scalars return above, so this cap hits only maps, collections, arrays and other objects;
        // from a top call at depth 0, a container reached at depth 4 becomes [deep].
        if (depth >= 4) return "[deep]"
        if (value is Map<*, *>) {
            // Keys are turned into strings, and keys with the same string form collapse to the
            // last one.
            return sanitizeMap(depth + 1, value.entries.associate { "${it.key}" to it.value })
        }
        val list = when (value) {
            is Collection<*> -> value.toList()
            is Array<*> -> value.toList()
            else -> return truncate(100, sanitizeString(value.toString()))
        }
        val out = mutableListOf<Any?>()
        for ((i, item) in list.withIndex()) {
            // Keeps the first 50 items plus a count marker: 60 items give 50 and [+10].
            if (i >= 50) { out += "[+${list.size - 50}]"; break }
            out += sanitizeValue(depth + 1, item)
        }
        return out
    }

    fun sanitizeMap(depth: Int, map: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        // Keys are sorted before the 50-entry cap, so which entries survive does not depend on map
        // order; skipped empty keys still count toward the 50.
        for ((index, raw) in map.keys.sorted().withIndex()) {
            if (index >= 50) { out["[truncated]"] = map.size - 50; break }
            // Bound the key to 40 chars before regex analysis.
            val key = raw.trim().take(40)
            if (key.isEmpty()) continue
            // Redact when the key or its camelCase-split form names a sensitive or content-bearing field.
            val normalized = key.replace(camelCase, "$1 $2")
            if (sensitiveKeyPattern.containsMatchIn(key) ||
                sensitiveKeyPattern.containsMatchIn(normalized) ||
                contentKeyPattern.containsMatchIn(normalized)
            ) { out[key] = "[redacted]"; continue }
            // The value is read with the raw key; when two raw keys trim or cut to the same key,
            // the later one in sorted order wins.
            val value = map[raw]
            // A string under a key named url, in any case, is URL-sanitized, then scrubbed and
            // capped at 512 chars instead of 100.
            out[key] = if (value is String && key.equals("url", ignoreCase = true))
                truncate(512, sanitizeString(sanitizeUrl(value)))
            else sanitizeValue(depth, value)
        }
        return out
    }

    private val emailPattern    = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val bearerPattern   = Regex("\\b(bearer|basic)\\s+[A-Za-z0-9._~+/=-]{8,}", RegexOption.IGNORE_CASE)
    private val jwtPattern      = Regex("\\beyJ[A-Za-z0-9_-]{5,}\\.[A-Za-z0-9_-]{5,}\\.[A-Za-z0-9_-]{5,}")
    /**
     * Matches 13 to 19 digits, with at most one space or dash between each pair.
     */
    private val cardPattern     = Regex("[0-9](?:[ -]?[0-9]){12,18}")
    private val ipv4Pattern     = Regex("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b")
    /**
     * Needs at least 10 chars from the first digit to the last, so short numbers are left alone.
     */
    val phonePattern    = Regex("\\+?\\d[\\d\\s()-]{8,}\\d")
    // Phone-related key names.
    val phoneKeyPattern = Regex("phone|tel|mobile|whatsapp|телефон", RegexOption.IGNORE_CASE)
    private val hexPattern      = Regex("\\b[0-9a-f]{32,}\\b", RegexOption.IGNORE_CASE)
    private val base64Pattern   = Regex("\\b[A-Za-z0-9_-]{40,}={0,2}\\b")
    private val phoneLoosePattern = Regex("\\+?\\d[\\d\\s().-]{5,}\\d")
    val sipPattern      = Regex("\\b(sips?|tel):[^\\s;>,\"']+", RegexOption.IGNORE_CASE)
    /**
     * Names match only as whole words bounded by non-alphanumerics or the string ends, so pinCode
     * matches only after the camelCase split, and spinner never matches.
     */
    private val sensitiveKeyPattern = Regex(
        "(?:^|[^a-z0-9])(?:authorization|cookie|set-cookie|password|passwd|pwd|secret|token|jwt|session[_-]?id|csrf|xsrf|api[_-]?key|client[_-]?secret|(?:room|stay)[_-]?pin|pin|card|cardholder|pan|cvv|cvc|email|phone|mobile|first[_-]?name|last[_-]?name|full[_-]?name|name|address|street|postal|zip|birth|dob|comment|note)(?:[^a-z0-9]|$)",
        RegexOption.IGNORE_CASE
    )
    // Content-bearing keys (caller, body, transcript, …) — redacted wholesale by shared-word
    // match on the normalized key.
    private val contentKeyPattern = Regex(
        "(?:^|[^a-z0-9])(?:number|msisdn|caller|callee|cid|display|contact|transcript|transcription|text|body|sms|subject|recipient|from|to|summary|topic|message|msg|query|search|login|user(?:name)?|sub|uid|owner(?:id)?)(?:[^a-z0-9]|$)",
        RegexOption.IGNORE_CASE
    )
    private val camelCase = Regex("([a-z0-9])([A-Z])")
    // Id-like URL path segments.
    private val uuidPattern = Regex("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$", RegexOption.IGNORE_CASE)
    private val hexIdPattern = Regex("^[0-9a-f]{16,}$", RegexOption.IGNORE_CASE)
    private val digitsPattern = Regex("^\\d{3,}$")
    private val emailFullPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")
    // The same patterns under the names Redactor reads.
    val uuidRegex get() = uuidPattern
    val hexRegex get() = hexIdPattern
    val numberRegex get() = digitsPattern
    val emailRegex get() = emailFullPattern
    private val userInfoPattern = Regex("^([a-z][a-z0-9+.-]*://)[^/@]*@", RegexOption.IGNORE_CASE)
    private val schemeHostPattern = Regex("^([a-z][a-z0-9+.-]*://[^/]*)(/[\\s\\S]*)?$", RegexOption.IGNORE_CASE)
}
