package app.live

import app.account.ConnectionState
import auth.AuthRepository
import cognito.JwtClaims
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import okhttp3.OkHttpClient

/**
 * Starts the board of the location the signed-in session names (custom:ownerId): its
 * [LiveSession], connected through a [ConnectionState] over the session's id token, the brand's
 * event endpoint (its API base URL under ws/wss) and the brand's portal as origin.
 */
object LiveBoard {
    /** System property naming an event endpoint (the event stand-in's) used instead of the brand's; unset, the brand's stays. */
    const val PROPERTY = "events.baseUrl"

    /** The location's board and its socket's job, which ends with [scope] or when cancelled; null when the session names no location. */
    suspend fun connect(repository: AuthRepository, scope: CoroutineScope): Pair<LiveSession, Job>? {
        val locationId = repository.validIdToken()?.let { JwtClaims.claim(it, "custom:ownerId") }?.takeUnless { it.isBlank() } ?: return null
        val session = LiveSession(locationId)
        val baseUrl = repository.apiBaseUrl().replaceFirst("http", "ws")
        val origin = repository.brandPortalUrl()
        val connection = ConnectionState(OkHttpClient(), { System.getProperty(PROPERTY) ?: baseUrl }, repository::validIdToken, { origin })
        return session to session.connect(scope + Dispatchers.IO, connection)
    }
}
