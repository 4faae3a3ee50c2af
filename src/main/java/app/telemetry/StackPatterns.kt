/*
 * Reduces stack traces and error messages to stable text for fingerprinting. parseStackFrames
 * walks a stack line by line. It relies on parseFrame to split "at fn (url)" or "fn@url" lines,
 * drops extension and telemetry frames, and rewrites locations so that query strings, chunk
 * hashes, asset names and line/column numbers do not vary. normalizeMessage masks quoted text,
 * URLs, UUID-shaped and hex tokens, removes numbers and caps the result at 200 code points.
 */
package app.telemetry

object StackPatterns {
    /**
     * Stops at a colon, parenthesis or whitespace, so a trailing ":line:col" survives for
     * suffixPattern.
     */
    val queryPattern = Regex("[?#][^:)\\s]*", setOf(RegexOption.IGNORE_CASE))
    val chunkPattern = Regex("/_next/static/chunks/(\\d+)-[0-9a-fA-F]+\\.js")
    val numberPattern = Regex("\\b\\d+\\b")
    val urlValidator = Regex(":\\d+(:\\d+)?$")
    val assetPattern = Regex("/assets/[^/:]+\\.js")
    val extensionPrefixes = listOf("chrome-extension://", "moz-extension://", "safari-extension://", "safari-web-extension://", "ms-browser-extension://")
    val whitespacePattern = Regex("\\s+")
    val stringPattern = Regex("\\b[a-z][a-z0-9+.-]*://[^\\s'\")]+", setOf(RegexOption.IGNORE_CASE))
    val urlPattern = Regex("\\b[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\\b", setOf(RegexOption.IGNORE_CASE))
    val suffixPattern = Regex(":\\d+:\\d+$")
    val uuidPattern = Regex("\\b(0x)?[0-9a-f]{8,}\\b", setOf(RegexOption.IGNORE_CASE))
    val blankRegex = Regex("\"[^\"]*\"|'[^']*'")
    /**
     * Collapses repeated slashes except directly after a colon, so "://" is kept.
     */
    val pathPattern = Regex("(?<!:)/{2,}")

    /** Returns up to [limit] frames as "function@location", skipping browser extensions and the telemetry code itself. */
    fun parseStackFrames(limit: Int, stack: String): List<String> {
        val frames = ArrayList<String>()
        if (stack.isEmpty()) return frames
        for (line in stack.split('\n')) {
            // The limit is checked before parsing, so a limit of 1 acts as a test for whether any
            // usable frame exists.
            if (frames.size >= limit) break
            val (fn, url) = parseFrame(line) ?: continue
            if (extensionPrefixes.any { url.contains(it) }) continue
            if (url.contains("error-telemetry") || fn.contains("meni-et")) continue
            val location = url.replace(queryPattern, "").replace(chunkPattern, "/_next/static/chunks/*.js").replace(assetPattern, "/assets/*").replace(suffixPattern, ":-::").replace(pathPattern, "/")
            frames.add("${fn.ifEmpty { "?" }}@$location")
        }
        return frames
    }

    fun normalizeMessage(message: String?): String {
        if (message.isNullOrEmpty()) return ""
        // Quoted strings are masked first, so URLs inside quotes become "<str>". UUID shapes go
        // before the generic hex rule so they are not split. For example, "Timeout after 3000 ms"
        // becomes "Timeout after ms" once the number is removed and spaces collapse.
        val normalized = message.replace(blankRegex, "<str>").replace(stringPattern, "<url>").replace(urlPattern, "<uuid>").replace(uuidPattern, "<hex>").replace(numberPattern, "").replace(whitespacePattern, " ").trim()
        return if (normalized.codePointCount(0, normalized.length) > 200) normalized.substring(0, normalized.offsetByCodePoints(0, 200)) else normalized
    }

    private fun parseFrame(line: String): Pair<String, String>? {
        val trimmed = line.trim(); if (trimmed.isEmpty()) return null
        val fn: String; val url: String
        // Without a "(" or a closing ")", the whole rest is taken as the location and the function
        // name is left empty.
        if (trimmed.startsWith("at ")) { val rest = trimmed.substring(3).trim(); val paren = rest.indexOf('('); if (paren < 0 || !rest.endsWith(")")) { fn = ""; url = rest } else { fn = rest.substring(0, paren).trim(); url = rest.substring(paren + 1, rest.length - 1).trim() } }
        else if (trimmed.contains('@')) { val at = trimmed.indexOf('@'); fn = trimmed.substring(0, at).trim(); url = trimmed.substring(at + 1).trim() }
        else return null
        // A location is accepted only with a line/column suffix, a "://" scheme, or ".kt"/".java".
        // Ordinary text lines that merely contain "@" are therefore skipped.
        if (url.isEmpty() || (!urlValidator.containsMatchIn(url) && !url.contains("://") && !url.contains(".kt") && !url.contains(".java"))) return null
        return fn to url
    }
}
