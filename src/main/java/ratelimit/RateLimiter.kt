package ratelimit

import app.telemetry.RateDecision
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-fingerprint duplicate window and a global sending rate. The state survives restarts through
 * [serialize] and [restore] (the "limiter" preference).
 */
class RateLimiter {
    private val lastSent = LinkedHashMap<String, Long>()
    private val sentTimes = ArrayDeque<Long>()

    /**
     * The same key within [DUP_WINDOW_MS] of its last accepted event is a duplicate. Beyond
     * [MAX_PER_WINDOW] accepted events in [RATE_WINDOW_MS] the event is over the rate, unless it is
     * immediate (a crash), which is never held back by the rate.
     */
    @Synchronized
    fun decide(now: Long, key: String, immediate: Boolean): RateDecision {
        val last = lastSent[key]
        if (last != null && now - last in 0 until DUP_WINDOW_MS) return RateDecision.DUP
        while (sentTimes.isNotEmpty() && now - sentTimes.first() >= RATE_WINDOW_MS) sentTimes.removeFirst()
        if (!immediate && sentTimes.size >= MAX_PER_WINDOW) return RateDecision.RATE
        sentTimes.addLast(now)
        lastSent.remove(key)
        lastSent[key] = now
        while (lastSent.size > MAX_KEYS) lastSent.remove(lastSent.keys.first())
        return RateDecision.OK
    }

    @Synchronized
    fun serialize(): String = JSONObject()
        .put("keys", JSONObject(lastSent as Map<*, *>))
        .put("times", JSONArray(sentTimes.toList()))
        .toString()

    companion object {
        const val DUP_WINDOW_MS = 60_000L
        const val RATE_WINDOW_MS = 600_000L
        const val MAX_PER_WINDOW = 30
        const val MAX_KEYS = 200

        /** A limiter from [serialize] output; a missing or corrupt state gives a fresh limiter. */
        fun restore(state: String?): RateLimiter {
            val limiter = RateLimiter()
            try {
                val json = JSONObject(state ?: return limiter)
                val keys = json.optJSONObject("keys")
                keys?.keys()?.forEach { limiter.lastSent[it] = keys.getLong(it) }
                val times = json.optJSONArray("times")
                if (times != null) for (i in 0 until times.length()) limiter.sentTimes.addLast(times.getLong(i))
            } catch (_: Exception) {
                return RateLimiter()
            }
            return limiter
        }
    }
}
