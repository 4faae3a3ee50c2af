package logging

import android.util.Log

/**
 * The app's logger, writing to Logcat under one tag. Callers reach it as [logger], [instance] or [log]. The release
 * build stripped most call sites' messages, so a call may carry none.
 */
object LogHolder {

    val logger: Logger = Logger

    val instance: Logger get() = logger

    val log: Logger get() = logger

    object Logger {
        private const val TAG = "Lanmevia"

        fun info(message: String = "") {
            Log.i(TAG, message)
        }

        fun warn(message: String = "") {
            Log.w(TAG, message)
        }

        fun error(message: String = "") {
            Log.e(TAG, message)
        }

        fun log(message: String = "") {
            Log.d(TAG, message)
        }

        fun d(vararg parts: Any?) {
            Log.d(TAG, parts.joinToString(" "))
        }

        fun e(vararg parts: Any?) {
            Log.e(TAG, parts.joinToString(" "))
        }
    }
}
