@file:Suppress("ClassName", "unused")

package R9

/* R8 names of package R9: okhttp3.internal.ws. */

/** RealWebSocket.Streams: the socket's source and sink, closed together. */
typealias p = okhttp3.internal.ws.RealWebSocket.Streams
