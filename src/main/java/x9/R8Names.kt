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
