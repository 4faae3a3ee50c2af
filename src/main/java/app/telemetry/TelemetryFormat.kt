package app.telemetry

import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Wire helpers of the V2 transport: sizes, times, policy modes, backoff and the batch body. */
object TelemetryFormat {
    /** Event, series and session ids: 8 to 64 of letters, digits, '_' and '-'. */
    val eventIdPattern = Regex("^[A-Za-z0-9_-]{8,64}$")
    /** The 16 lowercase hex digits of [EventBuilder.fingerprint]. */
    val fingerprintPattern = Regex("^[0-9a-f]{16}$")
    /** A JVM stack line "at function(source:line)": group 1 the function, group 2 the source. */
    val stackFramePattern = Regex("^\\s*at\\s+([^\\s(]+)\\((.*)\\)\\s*$")

    fun utf8Size(text: String): Int = text.toByteArray(Charsets.UTF_8).size

    fun clip(limit: Int, text: String): String = PiiRedactor.truncate(limit, text)

    /** UTC ISO-8601 with milliseconds. */
    fun isoTime(epochMs: Long): String = isoFormat().format(Date(epochMs))

    /** Epoch milliseconds of an ISO-8601 UTC time or a plain number; null when neither. */
    fun parseEpochMs(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        text.trim().toLongOrNull()?.let { return it }
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX")) {
            try {
                return SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = UTC }.parse(text.trim())?.time
            } catch (_: Exception) {}
        }
        return null
    }

    /**
     * Mode of one policy flag (`modes.<key>`: "off", "shadow" or "enforce"). Without a policy, past
     * its expiresAt, or with a missing or unknown value, the feature runs in shadow.
     */
    fun modeFor(policy: JSONObject?, key: String, now: Long): ReportMode {
        if (policy == null) return ReportMode.SHADOW
        val expiresAt = parseEpochMs(policy.optString("expiresAt"))
        if (expiresAt == null || expiresAt <= now) return ReportMode.SHADOW
        return Telemetry.parseMode(policy.optJSONObject("modes")?.optString(key)) ?: ReportMode.SHADOW
    }

    /** Attempt n waits 30 s × 2^n, capped at one hour, scaled by a jitter in [0.5, 1.5). */
    fun backoffDelay(jitter: Double, attempt: Int): Long {
        val base = minOf(30_000L shl attempt.coerceIn(0, 7), 3_600_000L)
        return (base * (0.5 + jitter)).toLong()
    }

    fun retryAll(ids: List<String>, now: Long, delayMs: Long) =
        ReceiptResult(emptyList(), ids, now + delayMs, emptyMap())

    fun optStringOrNull(json: JSONObject, key: String): String? =
        (json.opt(key) as? String)?.takeIf { it.isNotEmpty() }

    fun optNumber(json: JSONObject, key: String): Number? = json.opt(key) as? Number

    /** A frame source without query, fragment or leading directories. */
    fun normalizeSource(source: String): String =
        source.substringBefore('?').substringBefore('#').substringAfterLast('/')

    /** The POST /v2 body: one batch of exception payloads with the session facts and counters. */
    fun buildBody(
        batchId: String,
        now: Long,
        info: DeviceInfo,
        host: String,
        entity: String,
        items: List<JSONObject>,
        sessions: List<JSONObject>,
        counters: Map<String, Int>,
    ): JSONObject {
        val body = JSONObject().put("v", 2).put("batchId", batchId).put("sentAt", isoTime(now))
            .put("host", host).put("entity", entity)
            .put("app", JSONObject().put("id", info.app).put("env", info.env)
                .put("version", info.appVersion).put("build", info.appBuild).put("channel", info.flavor)
                .put("release", info.sha ?: JSONObject.NULL))
            .put("events", JSONArray(items))
        if (sessions.isNotEmpty()) body.put("sessions", JSONArray(sessions))
        if (counters.isNotEmpty()) body.put("counters", JSONObject(counters as Map<*, *>))
        return body
    }

    private val UTC = TimeZone.getTimeZone("UTC")

    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = UTC }
}
