// Stand-in for the live event WebSocket (not served here): MockWebServer on loopback upgrading
// every request to a WebSocket. A socket subscribes to the location named by its locationId query
// parameter; [publish] relays a board event to that location's subscribers, a {"type":"ping"}
// text is answered with {"type":"pong"}, [close] closes a location's sockets with a given code
// (the app's terminal codes are app.account.ConnectionState.terminalCloseCodes) and [drop] cuts
// every connection without a close. Point the app's ConnectionState.baseUrlProvider at [baseUrl].
package stubs.events

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ServerSocketFactory

class EventServer : AutoCloseable {
    private class Subscriber(val locationId: String, val socket: WebSocket)

    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    /** Every socket opened so far, as (locationId, token). */
    val opened = CopyOnWriteArrayList<Pair<String, String?>>()

    /** Every connection accepted, so [drop] can cut them. */
    private val connections = CopyOnWriteArrayList<Socket>()

    private val server = MockWebServer().apply {
        serverSocketFactory = object : ServerSocketFactory() {
            override fun createServerSocket(): ServerSocket = object : ServerSocket() {
                override fun accept(): Socket = super.accept().also { connections.add(it) }
            }

            override fun createServerSocket(port: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress) =
                throw UnsupportedOperationException()
        }
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val locationId = request.requestUrl?.queryParameter("locationId")
                    ?: return MockResponse().setResponseCode(400)
                val token = request.requestUrl?.queryParameter("token")
                return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        subscribers.add(Subscriber(locationId, webSocket))
                        opened.add(locationId to token)
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        val type = runCatching { JSONObject(text).optString("type") }.getOrNull()
                        if (type == "ping") webSocket.send(JSONObject().put("type", "pong").toString())
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        subscribers.removeAll { it.socket === webSocket }
                        webSocket.close(1000, null)
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        subscribers.removeAll { it.socket === webSocket }
                    }
                })
            }
        }
        start(InetAddress.getLoopbackAddress(), 0)
    }

    /** The event endpoint; the app appends its own query. */
    val baseUrl: String = server.url("/live").toString().replaceFirst("http", "ws")

    /** Waits up to [timeoutMillis] until [locationId] has [count] open sockets. */
    fun awaitSubscribers(locationId: String, count: Int = 1, timeoutMillis: Long = 5_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (subscribers.count { it.locationId == locationId } < count) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
        return true
    }

    /** Relays [event] to every open socket of [locationId]; returns how many it reached. */
    fun publish(locationId: String, event: String): Int =
        subscribers.filter { it.locationId == locationId }.count { it.socket.send(event) }

    /** Closes every socket of [locationId] with [code]. */
    fun close(locationId: String, code: Int, reason: String = "") {
        subscribers.filter { it.locationId == locationId }.forEach {
            subscribers.remove(it)
            it.socket.close(code, reason)
        }
    }

    /** Cuts every connection without a close frame, as a lost network would. */
    fun drop() {
        subscribers.clear()
        connections.forEach { it.close() }
        connections.clear()
    }

    override fun close() {
        drop()
        server.shutdown()
    }
}
