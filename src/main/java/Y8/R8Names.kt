package Y8

import X8.Pair

/** `mapOf(vararg pairs)` under its R8 name: a map in the pairs' order. */
object MapFactory {
    @JvmStatic
    fun <K, V> of(pairs: Array<Pair<K, V>>): Map<K, V> = pairs.associate { it.first to it.second }
}

/** `listOf(vararg elements)` under its R8 name. */
object ListFactory {
    @JvmStatic
    fun <T> of(elements: Array<T>): List<T> = elements.toList()
}
