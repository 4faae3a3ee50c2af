@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U9

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings

/* R8 names of package U9: okhttp3.internal.http2. */

/** Http2Connection */
typealias s = Http2Connection

/** Http2Connection.listener */
val Http2Connection.w: Http2Connection.Listener get() = listener

/** Http2Connection.connectionName */
val Http2Connection.y: String get() = connectionName

/** Listener.onSettings(connection, settings) */
fun Http2Connection.Listener.a(connection: Http2Connection, settings: Settings) = onSettings(connection, settings)

/** Listener.onStream(stream) */
fun Http2Connection.Listener.b(stream: Http2Stream) = onStream(stream)

/** Settings */
typealias F = Settings

/** Http2Stream */
typealias B = Http2Stream

/** Http2Stream.close(rstStatusCode, errorException) */
fun Http2Stream.c(code: ErrorCode, exception: IOException?) = close(code, exception)

/** ErrorCode */
typealias c = ErrorCode
