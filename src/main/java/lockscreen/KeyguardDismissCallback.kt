package lockscreen

import android.app.KeyguardManager

/** Whether a call may proceed over the lock screen (ContourLambda kind 27). */
class LockscreenPrefs(val allowOverLockscreen: Boolean)

/** Runs [proceed] once the keyguard is dismissed; [onFailed] is kept for the error and cancel paths. */
class KeyguardDismissCallback(private val proceed: () -> Any?, private val onFailed: Any?) :
    KeyguardManager.KeyguardDismissCallback() {
    override fun onDismissSucceeded() {
        proceed()
    }
}
