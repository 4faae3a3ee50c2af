@file:Suppress("ClassName", "FunctionName", "unused")

package ca

import okhttp3.WebSocket

/* R8 names of package ca: okhttp3 web sockets. */

/** A web socket. */
typealias f = WebSocket

/** `close(code, reason)`: starts a graceful shutdown with [code] and [reason]. */
fun WebSocket.b(code: Int, reason: String?): Boolean = close(code, reason)
