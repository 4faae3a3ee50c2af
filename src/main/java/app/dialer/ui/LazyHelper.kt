/*
 * Wraps Kotlin's lazy so Java callers can pick the thread-safety mode.
 */
package app.dialer.ui

object LazyHelper {
    /** `lazy(mode, initializer)`. */
    @JvmStatic
    fun <T> lazyOf(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
