@file:Suppress("ClassName", "FunctionName", "unused")

package ca

import okhttp3.WebSocket

/* R8 names of package ca: okhttp3 web sockets. */

/** A web socket. */
typealias f = WebSocket

/** `close(code, reason)`: starts a graceful shutdown with [code] and [reason]. */
fun WebSocket.b(code: Int, reason: String?): Boolean = close(code, reason)

/**
 * An app callback R8 put here: [kind] picks what it does with [target] (kind 9 a view model's
 * dismiss, kind 12 the keyguard failure of ContourLambda kind 27). Written from its callers, which
 * only build it: their bodies are found nowhere in the code.
 */
class e_2(val kind: Int, val target: Any?)
