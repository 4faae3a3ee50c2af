package app.live

/**
 * What the board knows of one location. The session's active location ([LiveSession.state])
 * holds the board, the day's totals and the resync flags; the entries of [LiveSession.locations]
 * hold the generation and the last sequence per event type.
 */
data class LocationState(
    val locationId: String,
    var generation: Long = 0L,
    val sequences: MutableMap<String, Long> = HashMap(),
    var board: BoardSnapshot? = null,
    var today: TodayBoard? = null,
    var notice: String? = null,
    var lastEventAt: Long? = null,
    var lastEventReceivedAt: Long? = null,
    var resyncRequired: Boolean = false,
    var hasPending: Boolean = false,
    var pendingReset: Boolean = false,
    var attemptCount: Long = 0L,
    /** Where the board comes from: the live socket, or "cloud" once live access was revoked. */
    var scope: String = "live",
    /** Set when live access was taken away; board payloads are not applied while it is set. */
    var reason: String? = null,
)
