package app.account

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Turns OkHttp's socket callbacks into [BillingEvent]s on [scope]; the socket closing or failing
 * closes the channel, which ends the session's flow.
 */
class SocketEventListener(
    private val scope: ProducerScope<BillingEvent>,
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        scope.trySendBlocking(BillingEvent.Connected)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.trySendBlocking(TextFrame(text))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        scope.trySendBlocking(BillingEvent.Close(code, reason))
        scope.channel.close()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.channel.close()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.channel.close()
    }
}
