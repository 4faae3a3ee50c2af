/*
 * Repeatedly opens a socket for one location and relays its events to downstream until the
 * coroutine is cancelled or a terminal close code arrives. Each round reads a fresh token and base
 * URL, puts the location and token in the query string, then waits with capped exponential backoff
 * before the next round.
 */
package app.account

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import okhttp3.Request
import java.net.URLEncoder

class SocketReconnectLoop(
    private val client: ConnectionState,
    private val locationId: String,
) {
    suspend operator fun invoke(downstream: FlowCollector<InboundPush>) {
        var attempt = 0
        while (currentCoroutineContext().isActive) {
            val token = client.tokenProvider()
            if (token == null) {
                // No token yet: back off exponentially and ask again
                delay((1000L shl (attempt++).coerceIn(0, 5)).coerceAtMost(30_000L))
                continue
            }
            val trimmedUrl = client.baseUrlProvider().trim().trimEnd('/')

            val wsUrl = trimmedUrl + "?type=coach&locationId=" + URLEncoder.encode(locationId, "UTF-8") +
                    "&token=" + URLEncoder.encode(token, "UTF-8")
            val origin: String? = runCatching { client.originProvider() }.getOrNull()

            val requestBuilder = Request.Builder().url(wsUrl)
            // Only send an Origin header for http(s) origins
            origin?.trim()?.trimEnd('/')
                ?.takeIf { it.startsWith("https://") || it.startsWith("http://") }
                ?.let { requestBuilder.header("Origin", it) }
            val okRequest = requestBuilder.build()

            // The callback runs when the socket reports Connected, so after a session that opened
            // the next wait starts again at one second.
            val state = ConnectionEventCollector(downstream) { attempt = 0 }
            val flow = callbackFlow { WebSocketOpener(client, okRequest)(this) }
            // This suspends until the flow built by WebSocketOpener completes, so one pass of the
            // loop covers one socket lifetime.
            flow.collect(state)

            // A terminal close ends the loop for good; Disconnected is not emitted in that case.
            if (state.terminalClose) {
                downstream.emit(InboundPush.Rejected)
                return
            }
            downstream.emit(InboundPush.Disconnected)

            if (!state.connected) {
                attempt++
            }
            // Clamping the shift to 0..5 gives 1s, 2s, 4s, 8s, 16s, then 32s capped to 30s.
            val delayMillis =
                (1000L shl (attempt.coerceIn(0, 5))).coerceAtMost(30_000L)
            delay(delayMillis)
        }
    }
}
