package app.live

import app.account.SocketReconnectLoop
import app.settings.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The live board of the signed-in session's location, fed by the location's event socket
 * (the pushes of app.account.SocketReconnectLoop go through app.settings.StateCollector tag 1).
 */
class LiveSession(
    locationId: String,
    val clock: () -> Long = System::currentTimeMillis,
) {
    /** The active location. */
    val state = LocationState(locationId)

    /** Connection state of each location's socket. */
    val states = ConcurrentHashMap<String, ConnectionState>()

    /** Generation and sequence tracking per location; an entry is dropped when its socket is rejected. */
    val locations = ConcurrentHashMap<String, LocationState>()

    /** Event ids of COACH events already passed on. */
    val commands = ConcurrentHashMap<String, Unit>()

    /** Connection changes and accepted events of every location. */
    val events = MutableSharedFlow<Frame>(extraBufferCapacity = 64)

    /** Raised when the active location's board must be fetched again (new connection, resync, revoke). */
    val reconnectSignal = Channel<Unit>(Channel.CONFLATED)

    private val published = MutableStateFlow(state.copy())

    /** The active location as last published, for the board screen. */
    val board: StateFlow<LocationState> = published.asStateFlow()

    /** Publishes the active location's current state to [board]. */
    fun publishState() {
        published.value = state.copy()
    }

    /**
     * Starts the location's event socket for the signed-in session ([connection] carries its
     * token) and feeds this board through StateCollector tag 1, until [scope] ends or the server
     * closes with a terminal code.
     */
    fun connect(scope: CoroutineScope, connection: app.account.ConnectionState): Job = scope.launch {
        SocketReconnectLoop(connection, state.locationId)(StateCollector(this@LiveSession, 1, state.locationId))
    }
}
