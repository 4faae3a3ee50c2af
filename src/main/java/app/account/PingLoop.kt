/*
 * Sends a ping text frame on the socket every 60 seconds, waiting before each one, while the given
 * scope stays active.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.WebSocket

class PingLoop(
    private val webSocket: WebSocket,
) {
    suspend operator fun invoke(parentScope: CoroutineScope) {
        while (parentScope.isActive) {
            delay(60_000)
            webSocket.send("{\"type\":\"ping\"}")
        }
    }
}
