/*
 * Runs the real Telemetry pipeline, from the application's onCreate to a TelemetryServer on
 * loopback, and inspects what arrives. setUp points HttpClient at the server through a system
 * property, captures whatever the default uncaught handler passes on, then simulates a process
 * start. tearDown stops the executor and undoes the flag, handler and property. awaitEvent forces
 * an immediate flush and then polls the server's received events.
 */
package app.telemetry

import androidx.test.core.app.ApplicationProvider
import com.lanmevia.sip.SipApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.telemetry.TelemetryServer

/** Telemetry from the app's start to the receiver stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    private val server = TelemetryServer()
    private val app = ApplicationProvider.getApplicationContext<SipApplication>()
    private var passedOn: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl)
        // Installed before onCreate, so a crash passed on by the app's handler lands here instead
        // of ending the test run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        start()
    }

    @After
    fun tearDown() {
        // The Telemetry object outlives each test, so its executor is stopped here; otherwise a
        // pending flush could reach the next test's server.
        Telemetry.executor.shutdownNow()
        Telemetry.initialized = false
        Thread.setDefaultUncaughtExceptionHandler(null)
        System.clearProperty(HttpClient.BASE_URL_PROPERTY)
        server.close()
    }

    /** A new process: the Telemetry object outlives Robolectric's application, so it is reset first. */
    private fun start() {
        // Only an initialized Telemetry has a running executor to stop; pendingFlush is cleared so
        // nothing from the previous start carries over.
        if (Telemetry.initialized) Telemetry.executor.shutdownNow()
        Telemetry.initialized = false
        Telemetry.pendingFlush = null
        app.onCreate()
    }

    private fun awaitEvent(predicate: (JSONObject) -> Boolean): JSONObject {
        // A delay of 0 requests a flush now. The loop then waits up to 100 × 100 ms, about ten
        // seconds, and on failure lists every event received.
        Telemetry.scheduleFlush(0)
        repeat(100) {
            server.allEvents().firstOrNull(predicate)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no such event; got ${server.allEvents()}")
    }

    @Test
    fun handledExceptionReachesReceiverWithFingerprint() {
        Telemetry.reportException(IllegalStateException("wrong state"), "test.handled")
        val event = awaitEvent { it.optString("mechanism") == "manual" }
        assertEquals("java.lang.IllegalStateException", event.getJSONObject("error").getString("name"))
        // The fingerprint must be exactly 16 lowercase hex characters.
        assertTrue(event.getString("fp").matches(Regex("[0-9a-f]{16}")))
    }

    @Test
    fun uncaughtExceptionIsReportedThenPassedOn() {
        val crash = RuntimeException("crashed")
        // join makes sure the handler has run before the assertion, and the very same exception
        // object must be passed on.
        Thread { throw crash }.apply { start(); join() }
        assertEquals(crash, passedOn)
        val event = awaitEvent { it.optString("mechanism") == "uncaught" }
        assertEquals("fatal", event.getString("level"))
        assertTrue(event.getString("fp").matches(Regex("[0-9a-f]{16}")))
    }

    @Test
    fun queuedEventSurvivesRestartAndIsSent() {
        Telemetry.reportException(IllegalArgumentException("kept"), "test.restart")
        // Waits up to 200 × 50 ms for the event to be queued; start() then acts as a restart, and
        // the queued event must still be sent and the queue emptied.
        repeat(200) { if (Telemetry.queue.listEvents().isEmpty()) Thread.sleep(50) }
        assertEquals(1, Telemetry.queue.listEvents().size)
        start()
        awaitEvent { it.getJSONObject("error").optString("message") == "kept" }
        assertTrue(Telemetry.queue.listEvents().isEmpty())
    }

    @Test
    fun v2BatchIsAcceptedAndLeavesTheQueue() {
        // In enforce mode the event arrives in the v2 shape, with mechanism explicit and the
        // fingerprint as an object with a value, and one receipt must list exactly one accepted
        // id.
        server.v2Mode = "enforce"
        Telemetry.reportException(UnsupportedOperationException("v2"), "test.v2")
        val event = awaitEvent { it.optString("mechanism") == "explicit" }
        assertTrue(event.getJSONObject("fingerprint").getString("value").matches(Regex("[0-9a-f]{16}")))
        // Waits up to 50 × 50 ms for the accepted event to leave the queue.
        repeat(50) { if (Telemetry.queue.listEvents().isNotEmpty()) Thread.sleep(50) }
        assertTrue(Telemetry.queue.listEvents().isEmpty())
        assertEquals(1, server.receipts.single().getJSONArray("acceptedIds").length())
    }
}
