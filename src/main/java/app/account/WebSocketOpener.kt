/*
 * Opens the socket for a callbackFlow producer, passing its events to SocketEventListener and
 * starting a ping loop. When the channel closes, pinging stops and the socket closes with code
 * 1000.
 */
package app.account

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import okhttp3.Request

class WebSocketOpener(
    private val client: ConnectionState,
    private val request: Request,
) {
    suspend operator fun invoke(scope: ProducerScope<BillingEvent>) {
        val webSocket = client.httpClient.newWebSocket(request, SocketEventListener(scope))
        val pingJob = scope.launch { PingLoop(webSocket)(this) }
        scope.awaitClose {
            pingJob.cancel()
            webSocket.close(1000, null)
        }
    }
}
