package app.logging

import timber.log.Timber

/**
 * The app's logger: each level forwards its arguments, joined by spaces, to Timber. Release code calls
 * it without arguments, which logs an empty line at that level.
 */
object Log2 {
    fun verbose(vararg args: Any?) = Timber.v(text(args))

    fun debug(vararg args: Any?) = Timber.d(text(args))

    fun info(vararg args: Any?) = Timber.i(text(args))

    fun warn(vararg args: Any?) = Timber.w(text(args))

    fun error(vararg args: Any?) = Timber.e(text(args))

    /** Same as [debug]. */
    fun log(vararg args: Any?) = debug(*args)

    /** Same as [debug]. */
    fun d(vararg args: Any?) = debug(*args)

    /** Same as [error]. */
    fun e(vararg args: Any?) = error(*args)

    /** Same as [info]. */
    fun i(vararg args: Any?) = info(*args)

    /** Same as [warn]. */
    fun w(vararg args: Any?) = warn(*args)

    private fun text(args: Array<out Any?>): String =
        args.joinToString(" ") { if (it is Array<*>) it.contentToString() else it.toString() }
}
