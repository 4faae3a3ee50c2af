package app.account

import okhttp3.OkHttpClient

/**
 * What the event socket of a location needs from its owner: the client that opens it, the base
 * URL of the event endpoint, the sign-in token sent as a query parameter and the page origin
 * sent as the Origin header.
 */
class ConnectionState(
    val httpClient: OkHttpClient,
    val baseUrlProvider: () -> String,
    val tokenProvider: suspend () -> String?,
    val originProvider: () -> String?,
) {
    companion object {
        /**
         * Close codes that end reconnecting: the server refused the token (policy violation,
         * 4401) or took the location's access away (4403).
         */
        val terminalCloseCodes = setOf(1008, 4401, 4403)
    }
}
