package app.telemetry

import android.util.Log
import batch.ChannelHolder

/**
 * Drains the disk queue: one V2 sync pass, then batch after batch, V2 first and by V1
 * (POST /telemetry/errors) for what V2 hands back. A failed send puts the batch back and schedules
 * the next flush by [Telemetry.retryDelaysMs]. [reason] says who asked (2 scheduled, 3 switched).
 */
class FlushTask(private val reason: Int) : Runnable {
    override fun run() {
        val t = Telemetry
        if (!t.initialized || !t.isReportingAllowed()) return
        try {
            val now = System.currentTimeMillis()
            t.v2.sync(now, baseOf(t.resolveBrand()), t.sink)
            repeat(MAX_BATCHES) {
                val batch = t.queue.takeBatch(now) ?: return
                val outcome = t.v2.sendBatch(batch, baseOf(batch.host), now)
                val remaining = if (outcome == null) batch else outcome.remaining
                val sentV1 = remaining == null || sendV1(remaining, now)
                val retryAt = outcome?.retryAt
                if (!sentV1) return
                if (retryAt != null) {
                    t.scheduleFlush((retryAt - now).coerceAtLeast(1_000))
                    return
                }
            }
            // More than MAX_BATCHES were waiting: carry on shortly.
            t.scheduleFlush(3_000)
        } catch (e: Exception) {
            Log.w("AcmeTelemetry", "flush($reason) failed: ${e.javaClass.simpleName}")
        }
    }

    /** POSTs one V1 batch; on any answer but 2xx the batch is restored and a retry scheduled. */
    private fun sendV1(batch: ChannelHolder, now: Long): Boolean {
        val t = Telemetry
        val (dup, rate, size) = synchronized(t) { Triple(t.duplicateCount, t.rateLimitedCount, t.dropCount) }
        val body = EventBuilder.serializeBatch(batch.payloads, now, dup, rate, size, emptyMap())
        val response = t.v2.transport.request("POST", t.endpointFor(batch.host), body)
        if (response.status in 200..299) {
            t.queue.deleteFiles(batch)
            synchronized(t) {
                t.duplicateCount -= dup; t.rateLimitedCount -= rate; t.dropCount -= size
                t.errorCount = 0
            }
            return true
        }
        t.queue.restoreBatch(batch)
        val errors = synchronized(t) { ++t.errorCount }
        val delay = response.retryAfterSec?.takeIf { it > 0 }?.let { minOf(it, 3_600L) * 1000 }
            ?: t.retryDelaysMs[minOf(errors, t.retryDelaysMs.size) - 1]
        t.scheduleFlush(delay)
        return false
    }

    /** Scheme and host of the brand's V1 endpoint, the base of /v2 and /policy. */
    private fun baseOf(brand: String): String = Telemetry.endpointFor(brand).removeSuffix("/telemetry/errors")

    companion object {
        const val MAX_BATCHES = 20
    }
}
