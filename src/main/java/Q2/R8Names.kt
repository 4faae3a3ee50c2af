package Q2

import androidx.work.Logger

/** androidx.work.Logger's static members. */
object t_2 {
    /** Logger.get(): the logger WorkManager writes through. */
    @JvmStatic
    fun c(): Logger = Logger.get()
}

/** Logger.debug(tag, message) */
fun Logger.a(tag: String, message: String) = debug(tag, message)
