package app.collections

object ArrayLists {
    /** The [elements] as a mutable set, in their order. */
    @JvmStatic
    fun <T> mutableSetOf(elements: Array<out T>): MutableSet<T> = elements.toMutableSet()
}
