package app.calls

/**
 * One posted notification under a call notification id, as the service reads it back from the
 * notification manager.
 */
data class NotificationInfo(
    val id: Int,
    val isCallStyle: Boolean,
    val isOngoing: Boolean,
    val isCallNotification: Boolean,
) {
    /** True when the posted notification is a call notice, not the plain status notice. */
    val isReal: Boolean
        get() = isCallStyle || isOngoing || isCallNotification
}
