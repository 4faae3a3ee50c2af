package app.calls

/**
 * Presence defaults to UNKNOWN, label to empty and account id to zero.
 */
data class BlfLine(
    val number: String, val displayName: String, val presence: PresenceStatus = PresenceStatus.UNKNOWN, val label: String = "",
    val accountId: Long = 0L,
)
