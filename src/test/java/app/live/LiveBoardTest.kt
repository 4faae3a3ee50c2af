/*
 * Tests the live board's socket against an EventServer while signed in through SignedInCrm. On top
 * of the base class's setup, the event server's address is set as a system property before each
 * test, and the server is closed afterwards. Tests wait until the app subscribes for the user's
 * location and then open the board from More. They publish snapshot and today messages, or drop or
 * close the connection, and watch the board's connection label and its call and today rows.
 */
package app.live

import app.crm.SignedInCrm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.events.EventServer
import java.util.UUID

/** Signed in from the launcher against the sign-in and event stand-ins: the location's socket feeds the board (More → board). */
@RunWith(RobolectricTestRunner::class)
class LiveBoardTest : SignedInCrm() {
    private val events = EventServer()
    /**
     * A name-based UUID is derived from the email alone, so the location is the same on every run.
     */
    private val location = UUID.nameUUIDFromBytes("ana@example.com".toByteArray()).toString() // the user's custom:ownerId at the stand-in

    @Before
    fun useEvents() {
        // Set before signIn builds the activity, so the socket is opened to this server.
        System.setProperty(LiveBoard.PROPERTY, events.baseUrl)
    }

    @After
    fun stopEvents() {
        System.clearProperty(LiveBoard.PROPERTY)
        events.close()
    }

    private fun openBoard() {
        signIn()
        // The socket opens right after sign-in, before the board is visited, and the subscription
        // has to be seen.
        assertTrue(events.awaitSubscribers(location))
        click(find { "More" in it.texts })
        await { find { it.tag == "more-board" } != null }
        click("more-board")
        await { connection() == "CONNECTED" }
    }

    private fun connection() = find { it.tag == "board-connection" }?.texts?.singleOrNull()

    private fun shown(tag: String, text: String) = find { it.tag == tag && it.texts.any { t -> text in t } } != null

    /**
     * Sends one talking call from the given number under the given generation; the board shows it
     * as the number followed by ": talking".
     */
    private fun snapshot(generation: Int, number: String) = events.publish(location, """{"type":"board.snapshot","locationId":"$location",
        "generation":$generation,"sequence":1,"payload":{"snapshot":{"calls":[{"id":"c1","state":"talking","from":{"number":"$number"}}]}}}""")

    /**
     * A today message that always carries generation 2 and the answered total.
     */
    private fun today(answered: Int) = events.publish(location, """{"type":"board.today","locationId":"$location","generation":2,
        "sequence":1,"payload":{"today":{"day":"2026-12-16","total":{"answered":$answered}}}}""")

    @Test
    fun theSocketOpensForTheUsersLocationWithItsToken() {
        signIn()
        assertTrue(events.awaitSubscribers(location))
        // The server records each opened socket as a location and token pair, and the single entry
        // has to carry the stored id token.
        assertEquals(location to runBlocking { app.get().viewModel.repository.storedIdToken() }, events.opened.single())
    }

    @Test
    fun aSnapshotThenAnEventShowOnTheBoard() {
        openBoard()
        snapshot(2, "200")
        await { shown("board-call", "200: talking") }
        today(7)
        await { shown("board-today", ": 7") }
    }

    @Test
    fun aStaleGenerationChangesNothing() {
        openBoard()
        snapshot(2, "200")
        await { shown("board-call", "200: talking") }
        // Generation 1 is older than the 2 already shown. The today message sent after it is
        // awaited, so the stale snapshot has been handled before the call row is checked.
        snapshot(1, "300")
        today(7)
        await { shown("board-today", ": 7") }
        assertTrue(shown("board-call", "200: talking") && !shown("board-call", "300"))
    }

    @Test
    fun itReconnectsAfterADroppedConnection() {
        openBoard()
        events.drop()
        // After the drop, the client opens a second socket and the label returns to CONNECTED.
        await { events.opened.size == 2 && connection() == "CONNECTED" }
    }

    @Test
    fun aTerminalCloseShowsTheStoppedState() {
        openBoard()
        // With close code 4401, the label settles on AUTH_REJECTED.
        events.close(location, 4401, "revoked")
        await { connection() == "AUTH_REJECTED" }
    }

    @Test
    fun signingOutClosesTheSocket() {
        signIn()
        assertTrue(events.awaitSubscribers(location))
        click("sign-out")
        // publish returns how many subscribers it reached, so 0 means no socket remains open for
        // the location.
        await { events.publish(location, "{}") == 0 }
    }
}
