package util

/** Kotlin's `Intrinsics.areEqual` under its recovered name. */
object EqualityUtil {
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a == b
}
