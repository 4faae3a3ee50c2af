package maps

/** androidx.collection's `SimpleArrayMap`. */
typealias IndexedMap<K, V> = androidx.collection.SimpleArrayMap<K, V>

/** The marker of a deleted slot of a [LongKeyArray]. */
object Markers {
    @JvmField val DELETED = Any()
}

/** Values by long key in parallel arrays; deleted slots hold [Markers.DELETED] until compacted. */
class LongKeyArray<E> {
    @JvmField var keys = LongArray(10)
    @JvmField var values = arrayOfNulls<Any>(10)
    @JvmField var count = 0
    @JvmField var garbage = false

    fun size(): Int = count

    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): E = values[index] as E
}
