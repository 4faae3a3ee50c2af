package readlog

import android.util.Log

object ReadLogger {
    /** Logs that [name] was read to its end, [size] in all. */
    @JvmStatic
    fun logEnd(name: String, size: String) { Log.d("ReadLogger", "$name: read $size") }
}
