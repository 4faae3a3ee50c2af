package X8

/** kotlin.Pair under its R8 name, as the Java string tables build it. */
class Pair<out A, out B>(@JvmField val first: A, @JvmField val second: B) {
    fun toKotlin(): kotlin.Pair<A, B> = kotlin.Pair(first, second)
}
