package X9

import okhttp3.internal.platform.Platform

/** okhttp3.internal.platform.Platform: its log, on the platform in use. */
object n {
    /** Platform.get().log(message, level, t) */
    @JvmStatic
    fun i(level: Int, message: String, t: Throwable?) = Platform.get().log(message, level, t)
}
