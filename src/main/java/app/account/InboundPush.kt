package app.account

/**
 * What the reconnect loop hands on for one location: connection changes and, as [TextContent],
 * each text frame received.
 */
sealed interface InboundPush {
    data object Connected : InboundPush

    data object Disconnected : InboundPush

    /** The server closed with a terminal code; the loop has stopped. */
    data object Rejected : InboundPush
}
