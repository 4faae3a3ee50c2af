/*
 * Turns a telemetry event into the JSON that gets sent. scrubEvent cleans and length-bounds the
 * event's text fields through PiiRedactor. buildEventJson assembles device, session, user,
 * runtime, breadcrumb and tag data around the event. trimToLimit then shrinks the result toward
 * 49,152 bytes or gives up with null. fingerprint hashes a kind-specific list of parts, normalized
 * through StackPatterns, into a 16-hex-character key. serializeBatch wraps already-serialized
 * event strings in one envelope with drop counters.
 */
package app.telemetry

import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

object EventBuilder {
    /**
     * Used by normalizeUser: 1 to 64 characters drawn from letters, digits, dot, underscore, colon
     * and hyphen.
     */
    val blankPatternAlt = Regex("^[A-Za-z0-9._:-]{1,64}$")
    /**
     * Used by normalizeRelease, after lowercasing: 7 to 40 hex digits.
     */
    val blankPattern = Regex("^[0-9a-f]{7,40}$")

    /**
     * Returns a copy, and null fields stay null. The stack is scrubbed and has sipPattern matches
     * replaced by "[phone]". It is then cut to its first 50 lines before the 16384-character
     * truncation. where becomes null if nothing is left after trimming and sanitizing. An HTTP url
     * passes sanitizeUrl before sanitizeString.
     */
    fun scrubEvent(event: TelemetryEvent): TelemetryEvent {
        return event.copy(
            message = event.message?.let { PiiRedactor.truncate(2048, PiiRedactor.sanitizeString(it)) },
            stack = event.stack?.let { PiiRedactor.truncate(16384, PiiRedactor.scrub(it, true, false).replace(PiiRedactor.sipPattern, "[phone]").split('\n').take(50).joinToString("\n")) },
            where = event.where?.let { PiiRedactor.truncate(100, PiiRedactor.sanitizeString(it.trim())).takeIf { s -> s.isNotEmpty() } },
            http = event.http?.let { h ->
                HttpInfo(method = h.method.uppercase().take(10), url = PiiRedactor.truncate(512, PiiRedactor.sanitizeString(PiiRedactor.sanitizeUrl(h.url))), status = h.status, durationMs = h.durationMs, code = h.code?.let { PiiRedactor.truncate(100, PiiRedactor.sanitizeString(it)) }, message = h.message?.let { PiiRedactor.truncate(512, PiiRedactor.sanitizeString(it)) })
            }
        )
    }

    fun buildEventJson(info: DeviceInfo, event: TelemetryEvent, ingestKey: String?, brand: String?, eventId: String, timestamp: Long, sessionId: String, seq: Int, userId: String?, lang: String?, netType: String?, online: Boolean?, breadcrumbs: List<Breadcrumb>): JSONObject {
        // An invalid or missing sha still writes "release" as JSON null, unlike the user key
        // below, which is omitted.
        val releaseObj: Any = normalizeRelease(info.sha)?.let { sha -> JSONObject().put("sha", sha) } ?: JSONObject.NULL
        val eventJson = JSONObject().put("v", 1).put("id", eventId).put("ts", timestamp).put("app", info.app).put("brand", brand).put("env", info.env).put("release", releaseObj).put("kind", event.kind).put("level", event.level).put("handled", event.handled).put("mechanism", event.mechanism)
        val ename = event.name; val emsg = event.message; val estack = event.stack
        // The error object is added only if name, message or stack is present, and missing name or
        // message default to "Error" and "".
        if (ename != null || emsg != null || estack != null) { val err = JSONObject().put("name", ename ?: "Error").put("message", emsg ?: ""); if (!estack.isNullOrEmpty()) err.put("stack", estack); eventJson.put("error", err) }
        event.http?.let { h -> val http = JSONObject().put("method", h.method).put("url", h.url).put("status", h.status); h.durationMs?.let { http.put("durationMs", it.toLong()) }; h.code?.let { http.put("code", it) }; h.message?.let { http.put("message", it) }; eventJson.put("http", http) }
        eventJson.put("session", JSONObject().put("id", sessionId).put("seq", seq))
        // An id failing normalizeUser leaves out the user object entirely.
        normalizeUser(userId)?.let { eventJson.put("user", JSONObject().put("sc", it)) }
        val runtime = JSONObject().put("ua", PiiRedactor.truncate(200, PiiRedactor.scrub(info.userAgent, false, true))).put("platform", "android").put("appVersion", PiiRedactor.truncate(40, info.appVersion)).put("appBuild", info.appBuild).put("flavor", info.flavor).put("os", PiiRedactor.truncate(20, info.os)).put("osApi", info.osApi).put("device", PiiRedactor.truncate(80, PiiRedactor.scrub(info.device, false, true)))
        lang?.let { runtime.put("lang", PiiRedactor.truncate(35, it)) }; netType?.let { runtime.put("tz", PiiRedactor.truncate(64, it)) }; online?.let { runtime.put("online", it) }
        eventJson.put("runtime", runtime)
        // Only the newest 40 breadcrumbs are kept. Empty data maps are omitted.
        if (breadcrumbs.isNotEmpty()) { val arr = JSONArray(); for (c in breadcrumbs.takeLast(40)) { val cj = JSONObject().put("ts", c.timestamp).put("type", c.type).put("msg", c.msg); c.data?.takeIf { it.isNotEmpty() }?.let { cj.put("data", JSONObject.wrap(it)) }; arr.put(cj) }; eventJson.put("breadcrumbs", arr) }
        val tags = JSONObject(); event.where?.takeIf { it.isNotEmpty() }?.let { tags.put("where", it) }
        // Event tags whose trimmed key is "where" are dropped so they cannot override the where
        // field set just above. The rest go through sanitizeMap at depth 1. Entries keyed
        // "[truncated]" or with null values are skipped. Maps and lists are JSON-encoded before
        // truncation.
        val merged = mutableMapOf<String, Any?>().apply { for ((k, v) in event.tags) if (k.trim() != "where") put(k, v) }
        // At most 10 tags, each value flattened to a string of at most 100 characters
        for ((k, value) in PiiRedactor.sanitizeMap(1, merged)) { if (tags.length() >= 10) break; if (k == "[truncated]" || value == null) continue; tags.put(k, PiiRedactor.truncate(100, (if (value is Map<*, *> || value is List<*>) JSONObject.wrap(value) else value).toString())) }
        if (tags.length() != 0) eventJson.put("tags", tags)
        eventJson.put("fp", ingestKey)
        return eventJson
    }

    /**
     * Mutates and returns the same object. Each breadcrumb pass keeps indices from length/2+1
     * onward. For example, 40 crumbs become 19 (indices 21..39), then 9, 4, 1, and at one or fewer
     * the key is removed. After that the stack is cut, then the message. Each step runs only if
     * the event is still over the limit.
     */
    fun trimToLimit(ev: JSONObject): JSONObject? {
        if (byteSize(ev) <= 49_152) return ev
        // Keep dropping the older half of the breadcrumbs until the event fits
        while (byteSize(ev) > 49_152) { val a = ev.optJSONArray("breadcrumbs") ?: break; if (a.length() <= 1) { ev.remove("breadcrumbs"); break }; val n = JSONArray(); for (i in ((a.length() / 2) + 1) until a.length()) n.put(a.get(i)); ev.put("breadcrumbs", n) }
        // The stack is cut to its first 5 lines only when dropping breadcrumbs was not enough.
        val err = ev.optJSONObject("error"); if (byteSize(ev) > 49_152 && err != null && err.has("stack")) { val trimmedStack = err.getString("stack").split('\n').take(5).joinToString("\n"); err.put("stack", trimmedStack) }
        if (byteSize(ev) > 49_152 && err != null) err.put("message", PiiRedactor.truncate(512, err.optString("message")))
        // Null means that even after all reductions the event exceeds 49,152 bytes.
        return if (byteSize(ev) > 49_152) null else ev
    }

    /**
     * The parts are joined with "|", hashed with SHA-256 and shortened to 16 hex characters. A
     * missing http block gives an empty method and url and the status "0". In the default branch,
     * a "Script error" message with no parseable frame collapses to one shared key. Otherwise the
     * name, the normalized message and the top 3 frames joined by ";" are used.
     */
    fun fingerprint(app: String, event: TelemetryEvent): String {
        val method = (event.http?.method ?: "").uppercase(); val url = event.http?.url ?: ""; val status = (event.http?.status ?: 0).toString()
        val parts = when (event.kind) {
            "http" -> listOf(app, "http", method, PiiRedactor.sanitizeUrl(url), status)
            "auth", "cors" -> genericFingerprint(app, event.kind, method, url, status)
            "console" -> listOf(app, "console", StackPatterns.normalizeMessage(event.message))
            "bugreport" -> listOf(app, "bugreport", "")
            else -> { val msg = event.message ?: ""; val stack = event.stack ?: ""; if (msg.trim().startsWith("Script error") && StackPatterns.parseStackFrames(1, stack).isEmpty()) listOf(app, "script-error", "") else listOf(app, event.name ?: "", StackPatterns.normalizeMessage(msg), StackPatterns.parseStackFrames(3, stack).joinToString(";"), "") }
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(parts.joinToString("|").toByteArray(Charsets.UTF_8))
        // Each byte is masked to 0..255 and printed as two hex digits, so 16 characters are the
        // first 8 digest bytes.
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }.substring(0, 16)
    }

    private fun genericFingerprint(app: String, kind: String, method: String, url: String, status: String): List<String> {
        // The cut uses code points so that a surrogate pair at position 64 is not split.
        val detail = StackPatterns.normalizeMessage("").let { if (it.codePointCount(0, it.length) > 64) it.substring(0, it.offsetByCodePoints(0, 64)) else it }
        return listOf(app, kind, method.uppercase(), PiiRedactor.sanitizeUrl(url), status, detail)
    }

    fun bugReportFromText(text: String): TelemetryEvent {
        // Takes the first non-blank line, trimmed and capped at 300 characters. Blank input falls
        // back to "BugReport".
        val firstLine = text.trim().lines().firstOrNull { it.trim().isNotEmpty() }?.trim()?.take(300) ?: "BugReport"
        return TelemetryEvent("bugreport", "error", true, "manual", "BugReport", firstLine, null, null)
    }

    /**
     * For example, " ABCDEF1234567890 " becomes "abcdef1234567890", matches, and is returned as
     * "abcdef123456".
     */
    fun normalizeRelease(raw: String?): String? = raw?.trim()?.lowercase()?.takeIf { blankPattern.matches(it) }?.take(12)
    fun normalizeUser(raw: String?): String? = raw?.trim()?.takeIf { blankPatternAlt.matches(it) }

    /**
     * Event strings are appended verbatim, so each must already be valid JSON. "dropped" is
     * written only if a counter or an extra key is positive. Extra keys skip empty names,
     * non-positive counts and the reserved dup/rate/size, and are sorted and quoted. For example,
     * dup 0, rate 2, size 0 with {"net":3,"dup":5} gives
     * "dropped":{"dup":0,"rate":2,"size":0,"net":3}.
     */
    fun serializeBatch(events: List<String>, sentAt: Long, droppedDup: Int, droppedRate: Int, droppedSize: Int, flushDropped: Map<String, Int>): String {
        val sb = StringBuilder("{\"v\":1,\"sdk\":\"cenaly-android-et/1\",\"sentAt\":"); sb.append(sentAt); sb.append(",\"events\":["); events.forEachIndexed { i, e -> if (i > 0) sb.append(','); sb.append(e) }; sb.append(']')
        val extra = linkedMapOf<String, Int>().apply { for ((k, v) in flushDropped) if (v > 0 && k.isNotEmpty() && k !in setOf("dup", "rate", "size")) put(k, v) }
        if (droppedDup + droppedRate + droppedSize > 0 || extra.isNotEmpty()) { sb.append(",\"dropped\":{\"dup\":").append(droppedDup).append(",\"rate\":").append(droppedRate).append(",\"size\":").append(droppedSize); for ((k, v) in extra.toSortedMap()) sb.append(',').append(JSONObject.quote(k)).append(':').append(v); sb.append('}') }
        sb.append('}'); return sb.toString()
    }

    /**
     * Counts the UTF-8 bytes of the compact string form. trimToLimit calls it after every step, so
     * the event is serialized again each time.
     */
    fun byteSize(ev: JSONObject): Int = ev.toString().toByteArray(Charsets.UTF_8).size
}
