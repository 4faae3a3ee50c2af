/*
 * Registered as activity lifecycle callbacks, it wraps each newly created activity's window
 * callback in a TouchTracker built from that callback and the activity; the other lifecycle events
 * do nothing.
 */
package app.telemetry

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Wraps each new activity's window callback in a [TouchTracker]. */
class TouchTrackerInstaller : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities without a window are skipped.
        val window = activity.window ?: return
        val callback = window.callback
        // A null callback is left alone, and the TouchTracker check keeps an already wrapped
        // callback from being wrapped a second time.
        if (callback != null && callback !is TouchTracker) window.callback = TouchTracker(callback, activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
