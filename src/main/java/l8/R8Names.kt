@file:Suppress("ClassName", "unused")

package l8

import timber.log.Timber

/*
 * R8 names of package l8: Timber (timber.log.Timber.Forest). The recovered calls keep only their
 * arguments; each is logged at its level with the arguments as the message.
 */
object a_2 {
    /** `Timber.e`. */
    @JvmStatic
    fun q(vararg args: Any?) = Timber.e(message(args))

    /** `Timber.w`. */
    @JvmStatic
    fun t(vararg args: Any?) = Timber.w(message(args))

    /** `Timber.i`. */
    @JvmStatic
    fun s(vararg args: Any?) = Timber.i(message(args))

    /** `Timber.d`. */
    @JvmStatic
    fun o(vararg args: Any?) = Timber.d(message(args))

    /** `Timber.i`. */
    @JvmStatic
    fun r(vararg args: Any?) = Timber.i(message(args))

    private fun message(args: Array<out Any?>): String =
        args.joinToString(" ") { if (it is Array<*>) it.joinToString(" ") else it.toString() }
}

/** The same Timber facade under its other R8 name. */
typealias a = a_2
