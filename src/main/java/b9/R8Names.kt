@file:Suppress("ClassName", "unused")

package b9

import kotlin.coroutines.EmptyCoroutineContext

/* R8 names of package b9: kotlin.coroutines. */

/** The empty coroutine context. */
object j {
    @JvmField
    val h: EmptyCoroutineContext = EmptyCoroutineContext
}
