package app.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
class LiveBoardTest {
    private val server = EventServer()
    private val session = LiveSession("loc-1")
    private val socket = session.connect(
        CoroutineScope(Dispatchers.IO),
        app.account.ConnectionState(OkHttpClient(), { server.baseUrl }, { "token-1" }, { null }),
    )

    @After
    fun tearDown() {
        socket.cancel()
        server.close()
    }

    private fun boardWhen(test: (LocationState) -> Boolean) = runBlocking { withTimeout(5_000) { session.board.first(test) } }

    @Test
    fun snapshotUpdatesTheBoardAndAStaleGenerationDoesNot() {
        assertTrue(server.awaitSubscribers("loc-1"))
        server.publish("loc-1", """{"type":"board.snapshot","locationId":"loc-1","generation":2,"sequence":1,
            "payload":{"snapshot":{"rev":5,"calls":[{"id":"c1","state":"talking"}]}}}""")
        assertEquals("c1", boardWhen { it.board != null }.board!!.calls.single().id)

        server.publish("loc-1", """{"type":"board.snapshot","locationId":"loc-1","generation":1,"sequence":7,"payload":{"rev":9}}""")
        server.publish("loc-1", """{"type":"board.today","locationId":"loc-1","generation":2,"sequence":1,"payload":{}}""")
        assertEquals(5L, boardWhen { it.today != null }.board!!.revision)
    }
}
