package l8

import timber.log.Timber

/**
 * `l8.a_2` is Timber's `Forest` under its R8 name. The release build stripped the messages, so
 * the calls hand over only their arguments; `t` logs at warn, `s` at info, `r` at debug and `o`
 * at verbose level.
 */
object a_2 {
    @JvmStatic fun t(vararg args: Any?) = Timber.w(args.joinToString(" "))

    @JvmStatic fun s(vararg args: Any?) = Timber.i(args.joinToString(" "))

    @JvmStatic fun r(vararg args: Any?) = Timber.d(args.joinToString(" "))

    @JvmStatic fun o(vararg args: Any?) = Timber.v(args.joinToString(" "))
}
