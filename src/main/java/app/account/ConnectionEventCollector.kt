package app.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes socket events on to [downstream] and remembers whether the connection opened
 * and whether it was closed with a code that ends reconnecting.
 */
class ConnectionEventCollector(
    private val downstream: FlowCollector<InboundPush>,
    private val onConnected: () -> Unit,
) : FlowCollector<BillingEvent> {
    /**
     * Read after the flow ends; a session that never opened grows the reconnect backoff.
     */
    var connected = false
        private set

    var terminalClose = false
        private set

    override suspend fun emit(value: BillingEvent) {
        when (value) {
            is BillingEvent.Connected -> {
                connected = true
                onConnected()
                downstream.emit(InboundPush.Connected)
            }

            is TextFrame -> {
                downstream.emit(TextContent(value.text))
            }

            is BillingEvent.Close -> {
                // Each Close overwrites the flag, so only the last close code decides whether
                // reconnecting stops.
                terminalClose = value.code in ConnectionState.terminalCloseCodes
            }

            else -> {
                // Other events are not forwarded
            }
        }
    }
}
