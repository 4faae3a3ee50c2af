package app.live

import org.json.JSONObject

/**
 * One event received on a location's socket: its type and kind, the location, generation and
 * sequence it was sent under, when it was produced, the call it concerns, whether it asks for a
 * resync, its payload and the whole message.
 */
data class LiveEnvelope(
    val type: String,
    val kind: EventKind,
    val locationId: String?,
    val generation: Long?,
    val sequence: Long?,
    val producedAt: Long?,
    val callId: String?,
    val resyncRequired: Boolean,
    val payload: JSONObject,
    val raw: JSONObject,
)

/** An envelope that passed the location, generation and sequence checks. */
data class AcceptResult(val needsResync: Boolean)

/** An envelope that was dropped, and why. */
data class RejectResult(val reason: RejectReason)

enum class RejectReason {
    FOREIGN_LOCATION,
    OLD_GENERATION,
    SEQUENCE_REGRESSION,
}
