package app.telemetry

import android.app.Activity
import android.content.Intent

/** One user step: tap, long press, swipe or key. */
data class UserEvent(val timestamp: Long, val type: String, val message: String, val detail: String) {
    override fun toString(): String = "$type: $message"
}

/** Where [TouchTracker] logs user steps: the bug report's step log and, when asked, breadcrumbs. */
object EventLogger {
    fun isEnabled(): Boolean = Telemetry.isEnabled()

    fun logEvent(event: UserEvent, breadcrumb: Boolean) {
        ReportSender.stepLog.add(event)
        if (breadcrumb) Telemetry.addBreadcrumb(event.type, event.message)
    }

    /** The multi-finger gesture: noted as a breadcrumb, then the bug report opens over [activity]. */
    fun logCancelled(activity: Activity, offsets: FloatArray) {
        val how = if (offsets.size >= 2) "swipe" else "hold"
        Telemetry.addBreadcrumb("gesture", "bug report $how")
        ReportSender.capture(activity)
        activity.startActivity(Intent().setClassName(activity, "com.lanmevia.telemetry.BugReportActivity"))
    }
}
