package Y8

/*
 * R8 names of the Kotlin stdlib collection facades (kotlin.collections.CollectionsKt, MapsKt),
 * forwarded to the real functions. Java callers reach them as static methods.
 */

/** kotlin.collections.CollectionsKt: list factories. */
object p_2 {
    /** listOf(vararg elements) */
    @JvmStatic
    fun <T> g(elements: Array<out T>): List<T> = listOf(*elements)

    /** listOf(element) */
    @JvmStatic
    fun <T> f(element: T): List<T> = listOf(element)
}

/** kotlin.collections.CollectionsKt: operations on iterables. */
object o_2 {
    /** Collection.plus(Iterable) */
    @JvmStatic
    fun <T> M(collection: Collection<T>, elements: Iterable<T>): List<T> = collection + elements

    /** List.firstOrNull() */
    @JvmStatic
    fun <T> z(list: List<T>): T? = list.firstOrNull()

    /** Iterable.distinct() */
    @JvmStatic
    fun <T> v(iterable: Iterable<T>): List<T> = iterable.distinct()

    /** Collection.plus(element), the element first as R8 passes it. */
    @JvmStatic
    fun <T> L(element: T, collection: Collection<T>): List<T> = collection + element
}

/** The same facade under its short name. */
typealias o = o_2

/** kotlin.collections.MapsKt: map factories. */
object D_2 {
    /** mapOf(vararg pairs) */
    @JvmStatic
    fun <K, V> f(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}

/** A one-argument function. */
typealias a_2 = Function1<*, *>
