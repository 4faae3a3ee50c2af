@file:Suppress("ClassName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r0

import androidx.collection.ScatterSet
import androidx.collection.mutableScatterSetOf

/* R8 names of package r0: androidx.compose.runtime.collection. */

/** The set the runtime hands to apply observers (a ScatterSetWrapper, or any other set). */
typealias f_2 = Set<Any?>

/** The scatter set behind a ScatterSetWrapper; any other set is copied into one. */
val Set<Any?>.h: ScatterSet<Any?>
    get() {
        if (javaClass.name == "androidx.compose.runtime.collection.ScatterSetWrapper") {
            return javaClass.getDeclaredField("set").let {
                it.isAccessible = true
                it.get(this) as ScatterSet<Any?>
            }
        }
        return mutableScatterSetOf<Any?>().also { copy -> forEach { copy.add(it) } }
    }

/** The scatter set's `elements`. */
val ScatterSet<Any?>.b: Array<Any?>
    get() = ScatterSet::class.java.getField("elements").get(this) as Array<Any?>

/** The scatter set's `metadata`. */
val ScatterSet<Any?>.a: LongArray
    get() = ScatterSet::class.java.getField("metadata").get(this) as LongArray

/** androidx.compose.runtime.collection.MutableVector */
typealias d<T> = androidx.compose.runtime.collection.MutableVector<T>

/** `MutableVector(content, 0)`: an empty vector over [content]. */
fun <T> d(content: Array<T?>): androidx.compose.runtime.collection.MutableVector<T> =
    androidx.compose.runtime.collection.MutableVector(content, 0)

/** MutableVector.add(element) */
fun <T> androidx.compose.runtime.collection.MutableVector<T>.c(element: T): Boolean = add(element)
