package app.telemetry

import org.json.JSONObject
import java.io.File
import java.security.SecureRandom

/**
 * Coalesced event series of [TelemetryV2Client], keyed "fingerprint|build", persisted as one JSON
 * file. Callers hold the store's lock and call [ensureLoaded] first.
 */
class SeriesStore {
    lateinit var file: File
    lateinit var random: SecureRandom
    lateinit var entries: LinkedHashMap<String, SeriesEntry>
    private var loaded = false

    /** Reads the file once; a missing or corrupt file gives an empty store. */
    fun ensureLoaded() {
        if (loaded) return
        loaded = true
        val json = try { JSONObject(file.readText(Charsets.UTF_8)) } catch (_: Exception) { return }
        for (key in json.keys()) {
            val e = json.optJSONObject(key) ?: continue
            entries[key] = SeriesEntry(
                key, e.optString("id"), e.optInt("count"), e.optLong("cum"), e.optLong("lastCum"),
                e.optLong("ws"), e.optLong("last"), e.optString("event"),
                if (!e.isNull("payload")) e.optString("payload") else null,
            )
        }
    }

    /** "sr_" and 16 random base-36 characters. */
    fun newId(): String = "sr_" + String(CharArray(16) { ALPHABET[random.nextInt(ALPHABET.length)] })

    /** Drops series quiet for over 72 hours, then the oldest beyond [MAX_ENTRIES]. */
    fun prune(now: Long) {
        entries.values.removeAll { now - it.lastTs > 259_200_000L }
        while (entries.size > MAX_ENTRIES) entries.remove(entries.keys.first())
    }

    /** Writes through a temporary file so a crash never leaves half a store. */
    fun save() {
        val json = JSONObject()
        for ((key, e) in entries) {
            json.put(key, JSONObject().put("id", e.seriesId).put("count", e.count).put("cum", e.cumulative)
                .put("lastCum", e.lastCumulative).put("ws", e.windowStart).put("last", e.lastTs)
                .put("event", e.eventId).put("payload", e.payload ?: JSONObject.NULL))
        }
        try {
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            tmp.writeText(json.toString(), Charsets.UTF_8)
            if (!tmp.renameTo(file)) tmp.delete()
        } catch (_: Exception) {}
    }

    companion object {
        private const val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz"
        const val MAX_ENTRIES = 50
    }
}

/** One series: its id, occurrences sent ([count]) and seen ([cumulative]), and the retained payload. */
class SeriesEntry(
    val key: String,
    var seriesId: String,
    var count: Int,
    var cumulative: Long,
    var lastCumulative: Long,
    var windowStart: Long,
    var lastTs: Long,
    var eventId: String,
    var payload: String?,
)

/** Series position stamped into an event as "v2s". */
data class SeriesOccurrence(val seriesId: String, val sequence: Int, val cumulative: Long, val windowStart: Long)

/** A retained series payload due for re-enqueue. */
data class PendingEvent(val eventId: String, val json: String, val occurrence: SeriesOccurrence, val lastTs: Long)
