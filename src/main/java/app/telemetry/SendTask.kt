package app.telemetry

import org.json.JSONObject

/**
 * Hands one built event to the transports: folds it into its V2 series, then writes it to the
 * disk queue, from which [FlushTask] sends it.
 */
class SendTask(
    private val envelope: JSONObject,
    private val telemetry: Telemetry,
    private val brand: String,
    private val now: Long,
    private val protocol: Protocol,
    private val fingerprint: String,
) : () -> Unit {
    override fun invoke() {
        // The v2 copy is best effort; the event is queued either way.
        runCatching { telemetry.v2.record(envelope, fingerprint, envelope.optString("id"), now) }
        val wire = EventBuilder.trimToLimit(envelope)
        if (wire == null) {
            synchronized(telemetry) { telemetry.dropCount++ }
            return
        }
        telemetry.queue.enqueue(brand, wire.toString(), now, protocol)
    }
}
