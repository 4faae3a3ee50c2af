/*
 * Draws a location's live board in Compose from a LiveSession: the title, the socket's connection
 * state, each call with its parties and state, and today's totals. boardText takes each text by
 * its position in the current BoardStrings, so an index past the end yields an empty string
 * instead of failing. The board comes from the session.board StateFlow. The connection state comes
 * from the session's states map, re-read on each Frame of session.events.
 */
package app.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.locale.BoardStrings
import app.locale.CallStatusStrings
import kotlinx.coroutines.flow.onSubscription

/** A board text by its position in [BoardStrings]; a set without that position gives none. */
fun boardText(index: Int): String = (CallStatusStrings.formatter.value as BoardStrings).texts.getOrElse(index) { "" }

/** The live board: its socket's connection state, the calls with their state and the day's figures. */
@Composable
fun LiveBoardScreen(session: LiveSession?) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("board"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(boardText(0), style = MaterialTheme.typography.titleLarge)
        // Without a session, text 6 stands in for the whole board content.
        if (session == null) Text(boardText(6)) else LiveBoardContent(session)
    }
}

@Composable
private fun LiveBoardContent(session: LiveSession) {
    val location = session.board.collectAsState().value
    // states is a plain map with no change notification, so produceState re-reads it on
    // subscription and on every frame. A state change shows only once some frame is emitted.
    val state = produceState(session.states[location.locationId]) {
        session.events.onSubscription { value = session.states[location.locationId] }.collect { value = session.states[location.locationId] }
    }.value
    Text(state?.name.orEmpty(), Modifier.testTag("board-connection"))
    Text(boardText(22), style = MaterialTheme.typography.titleMedium)
    val calls = location.board?.calls
    // A null board shows text 6 and an empty call list shows text 23; in either case the loop
    // below draws nothing.
    if (calls == null) Text(boardText(6)) else if (calls.isEmpty()) Text(boardText(23))
    for (call in calls.orEmpty()) {
        // Each party is labelled by name, else number, else extension, and a party with none is
        // dropped. For example, a from with only number 101 and a to named Desk give "101 → Desk:
        // ringing".
        val parties = listOf(call.from, call.to).mapNotNull { it.name ?: it.number ?: it.extension }
        Text(parties.joinToString(" → ") + ": " + call.state, Modifier.testTag("board-call"))
    }
    val today = location.today
    if (today != null) {
        // Text 2's {day} token is replaced by today's day, or by nothing when the day is null.
        Text(boardText(2).replace("{day}", today.day.orEmpty()), style = MaterialTheme.typography.titleMedium)
        val total = today.total
        // Four figures are shown in a fixed order, each paired with its label index, and a null
        // figure shows text 18 in place of a number.
        if (total != null) for ((label, value) in listOf(12 to total.answered, 11 to total.missed, 13 to total.abandoned, 17 to total.outbound)) {
            Text("${boardText(label)}: ${value ?: boardText(18)}", Modifier.testTag("board-today"))
        }
    }
}
