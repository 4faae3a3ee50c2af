/*
 * Sends debug messages to Logcat, each under the caller's tag.
 */
package diagnostics

import android.util.Log

object DebugLog {
    @JvmStatic
    fun debug(tag: String, message: String) { Log.d(tag, message) }
}
