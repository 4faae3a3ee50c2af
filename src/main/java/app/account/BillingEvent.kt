package app.account

/**
 * What one event socket reports while it is open: opened, a text frame ([TextFrame]) or a
 * close with the server's code.
 */
sealed interface BillingEvent {
    data object Connected : BillingEvent

    data class Close(val code: Int, val reason: String) : BillingEvent
}
