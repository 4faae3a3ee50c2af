/*
 * Counts started activities across the app and, when the count rises from zero to one, asks the
 * running SIP foreground service, if there is one, to refresh its registration with reason
 * "resume". It sees events only once registered as lifecycle callbacks; only start and stop change
 * the count.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lanmevia.sip.service.SipForegroundService
import kotlinx.coroutines.launch

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    // Number of started activities
    @Volatile
    var activeCount: Int = 0

    override fun onActivityStarted(activity: Activity) {
        // Example: A starts (1, refresh), B starts (2), both stop (0), A starts again (1,
        // refresh).
        activeCount++
        if (activeCount == 1) {
            // App came to the foreground: let the running service resume
            val service = SipForegroundService.instance
            if (service != null) {
                service.lifecycleScope.launch {
                    service.refreshRegistration("resume")
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activeCount > 0) activeCount--
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
