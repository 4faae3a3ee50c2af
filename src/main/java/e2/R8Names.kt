@file:Suppress("ClassName", "unused")

package e2

/*
 * R8 names of package e2: androidx.datastore.core. The store's State classes are internal to the
 * library, so they stand here as what they do: the state a DataStore's data flow passes along.
 */

/** androidx.datastore.core.State: what the store holds at a moment. */
sealed class a0_2<T>

/** androidx.datastore.core.UnInitialized: nothing read yet. */
class Q_2<T> : a0_2<T>()

/** androidx.datastore.core.ReadException: the read failed with [b]. */
class T_2<T>(val b: Throwable) : a0_2<T>()

/** androidx.datastore.core.Data: the read value [b]. */
class c_2<T>(val b: T) : a0_2<T>()

/** androidx.datastore.core.Final: the store is closed by [b]. */
class d0_2<T>(val b: Throwable) : a0_2<T>()

/** The undelivered-element handler that does nothing with the element. */
object L_2 {
    @JvmField
    val h: (Any?, Any?) -> Unit = { _, _ -> }
}
