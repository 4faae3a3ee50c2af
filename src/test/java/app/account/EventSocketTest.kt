package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.events.EventServer

@RunWith(RobolectricTestRunner::class)
class EventSocketTest {
    private val server = EventServer()
    private val pushes = Channel<InboundPush>(Channel.UNLIMITED)
    private val client = ConnectionState(OkHttpClient(), { server.baseUrl }, { "token-1" }, { null })
    private val loop = CoroutineScope(Dispatchers.IO).launch {
        SocketReconnectLoop(client, "loc-1")(FlowCollector { pushes.send(it) })
    }

    @After
    fun tearDown() {
        loop.cancel()
        server.close()
    }

    private fun next(): InboundPush = runBlocking { withTimeout(5_000) { pushes.receive() } }

    @Test
    fun relaysLocationEventsToTheSocket() {
        assertEquals(InboundPush.Connected, next())
        assertTrue(server.awaitSubscribers("loc-1"))
        assertEquals("loc-1" to "token-1", server.opened.single())
        val event = """{"type":"board.snapshot","locationId":"loc-1","sequence":1}"""
        server.publish("loc-2", """{"type":"board.snapshot","locationId":"loc-2"}""")
        assertEquals(1, server.publish("loc-1", event))
        assertEquals(TextContent(event), next())
    }

    @Test
    fun reconnectsAfterADrop() {
        assertEquals(InboundPush.Connected, next())
        assertTrue(server.awaitSubscribers("loc-1"))
        server.drop()
        assertEquals(InboundPush.Disconnected, next())
        assertEquals(InboundPush.Connected, next())
        assertTrue(server.awaitSubscribers("loc-1"))
        assertEquals(2, server.opened.size)
    }

    @Test
    fun stopsOnATerminalClose() {
        assertEquals(InboundPush.Connected, next())
        assertTrue(server.awaitSubscribers("loc-1"))
        server.close("loc-1", 4401, "revoked")
        assertEquals(InboundPush.Rejected, next())
        runBlocking { withTimeout(5_000) { loop.join() } }
        assertTrue(pushes.isEmpty)
        assertEquals(1, server.opened.size)
    }
}
