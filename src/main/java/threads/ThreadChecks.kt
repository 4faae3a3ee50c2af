/*
 * Throws IllegalStateException when called off the main looper's thread.
 */
package threads

import android.os.Looper

object ThreadChecks {
    @JvmStatic
    fun checkMainThread() = check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
}
