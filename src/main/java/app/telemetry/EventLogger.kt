package app.telemetry

import android.app.Activity
import android.content.Intent

/** One user step: tap, long press, swipe or key. */
data class UserEvent(val timestamp: Long, val type: String, val message: String, val detail: String) {
    override fun toString(): String = "$type: $message"
}

/** Where [TouchTracker] logs user steps: the bug report's step log and, when asked, breadcrumbs. */
object EventLogger {
    /** The newest [MAX_STEPS] steps; read under its own lock. */
    val steps = ArrayDeque<UserEvent>()
    const val MAX_STEPS = 30

    fun isEnabled(): Boolean = Telemetry.isEnabled()

    fun logEvent(event: UserEvent, breadcrumb: Boolean) {
        synchronized(steps) {
            steps.addLast(event)
            while (steps.size > MAX_STEPS) steps.removeFirst()
        }
        if (breadcrumb) Telemetry.addBreadcrumb(event.type, event.message)
    }

    /** The multi-finger gesture: noted as a breadcrumb, then the bug report opens over [activity]. */
    fun logCancelled(activity: Activity, offsets: FloatArray) {
        val how = if (offsets.size >= 2) "swipe" else "hold"
        Telemetry.addBreadcrumb("gesture", "bug report $how")
        activity.startActivity(Intent().setClassName(activity, "com.lanmevia.telemetry.BugReportActivity"))
    }
}
