@file:Suppress("ClassName", "unused")

package x9

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.SendChannel

/* R8 names of package x9: kotlinx.coroutines.channels. */

/** The buffer overflow strategy. */
typealias a_2 = BufferOverflow

/** A send channel. */
typealias i<E> = SendChannel<E>
typealias i_2 = SendChannel<Any?>

/** `trySend(element)`. */
fun <E> SendChannel<E>.k(element: E) = trySend(element)

/** A channel: p(cause, false) = close(cause), d() = tryReceive(). */
typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>

fun kotlinx.coroutines.channels.Channel<Any?>.p(cause: Throwable?, cancel: Boolean): Boolean = close(cause)

fun kotlinx.coroutines.channels.Channel<Any?>.d(): kotlinx.coroutines.channels.ChannelResult<Any?> = tryReceive()

/** ChannelResult.getOrNull */
object l_2 {
    @JvmStatic
    fun a(result: kotlinx.coroutines.channels.ChannelResult<Any?>): Any? = result.getOrNull()
}
