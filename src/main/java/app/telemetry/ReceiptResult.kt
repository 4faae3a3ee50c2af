package app.telemetry

import batch.ChannelHolder

/** What a V2 response settles: keys to delete, keys to retry (at [retryAt]), permanent rejections by code. */
data class ReceiptResult(
    val remove: List<String>,
    val retry: List<String>,
    val retryAt: Long?,
    val permanentRejected: Map<String, Int>,
    val downgrade: Boolean = false,
    val degraded: List<String>? = null,
)

/** Result of [TelemetryV2Client.sendBatch]: the events still to go by V1, and when to retry. */
data class SendOutcome(val remaining: ChannelHolder?, val retryAt: Long?)

/** Which transport the policy allows. */
data class TransportInfo(val label: String, val sendV2: Boolean, val validate: Boolean)
