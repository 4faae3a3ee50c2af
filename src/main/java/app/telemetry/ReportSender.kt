package app.telemetry

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Base64
import com.lanmevia.telemetry.BugReportActivity
import org.json.JSONArray
import org.json.JSONObject
import report.AccountActions
import report.ViewTarget
import java.io.File
import java.util.Locale
import java.util.TimeZone

/**
 * The in-app bug report: the step log, the report taken at the gesture ([pending]) and sending
 * the form's report to the telemetry endpoint as a "bugreport" event.
 */
object ReportSender {
    val initialized: Boolean get() = Telemetry.initialized
    val prefs: SharedPreferences get() = Telemetry.prefs

    /** The report waiting for the form, null when none was taken. */
    @Volatile var pending: AccountActions? = null

    /** The newest user steps, read under its own lock. */
    val stepLog = StepLog()

    class StepLog {
        val entries = ArrayDeque<UserEvent>()

        fun add(event: UserEvent) = synchronized(this) {
            entries.addLast(event)
            while (entries.size > MAX_STEPS) entries.removeFirst()
        }
    }

    const val MAX_STEPS = 30

    /** Takes the report at the gesture: the screen, its screenshot, the breadcrumbs as log, the steps and the screen read as JSON (PII scrubbed). */
    fun capture(activity: Activity) {
        val screenshot = runCatching {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(activity.cacheDir, "bugreport-${System.currentTimeMillis()}.png").also { file ->
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
            }
        }.getOrNull()
        val target = ViewTarget(
            activity.title?.toString(), activity.javaClass.simpleName,
            if (initialized) Telemetry.info.flavor else null, Build.VERSION.RELEASE,
        )
        val log = synchronized(Telemetry.breadcrumbs) { Telemetry.breadcrumbs.joinToString("\n") { "${it.timestamp} ${it.type}: ${it.msg}" } }
        val steps = synchronized(stepLog) { stepLog.entries.toList() }
        val screen = runCatching { ScreenReader.read(activity) }.getOrNull()
        discard(pending)
        pending = AccountActions(target, screenshot, true, log, steps, screen)
    }

    /** Drops a report that will not be sent, with its screenshot. */
    fun discard(data: AccountActions?) {
        data?.screenshot?.delete()
        if (pending === data) pending = null
    }

    /** The form's choices: type, description, contact and the attachments left checked. */
    fun collect(form: BugReportActivity): JSONObject {
        val data = form.reportData
        val report = JSONObject()
            .put("type", if (form.idea.isChecked) "idea" else "bug")
            .put("description", form.text.text.toString().trim())
        form.contactInput.text.toString().trim().takeIf { it.isNotEmpty() }?.let { report.put("contact", it) }
        form.appInfo?.let { report.put("screen", JSONObject().put("title", it.title).put("name", it.name)) }
        if (form.steps.isChecked) {
            val steps = data?.steps ?: synchronized(stepLog) { stepLog.entries.toList() }
            report.put("steps", JSONArray(steps.takeLast(MAX_STEPS).map { it.toString() }))
        }
        data?.screen?.let { report.put("screenJson", it) }
        if (form.logAttachCheckBox.isChecked && data != null) report.put("log", data.log)
        if (form.deviceInfoCheckBox.isChecked && initialized) {
            val info = Telemetry.info
            report.put("device", JSONObject().put("device", info.device).put("os", info.os)
                .put("osApi", info.osApi).put("appVersion", info.appVersion).put("appBuild", info.appBuild))
        }
        val shot = data?.screenshot
        if (form.shot.isChecked && shot != null) {
            runCatching { report.put("screenshot", Base64.encodeToString(shot.readBytes(), Base64.NO_WRAP)) }
        }
        discard(data)
        return report
    }

    /**
     * POSTs the report as one "bugreport" event to [url] (the brand's endpoint when null). When it
     * does not go through, the event is queued and leaves with the next flush.
     */
    fun send(report: JSONObject, url: String?) {
        if (!initialized) return
        val now = System.currentTimeMillis()
        val event = EventBuilder.scrubEvent(EventBuilder.bugReportFromText(report.optString("description")))
        val info = Telemetry.info
        val brand = Telemetry.resolveBrand()
        val crumbs = synchronized(Telemetry.breadcrumbs) { Telemetry.breadcrumbs.toList() }
        val json = EventBuilder.buildEventJson(
            info, event, EventBuilder.fingerprint(info.app, event), brand, Telemetry.generateEventId(now), now,
            Telemetry.sessionId, 0, Telemetry.currentUser(), Locale.getDefault().toLanguageTag(),
            TimeZone.getDefault().id, Telemetry.isOnline(), crumbs,
        ).put("report", report)
        val body = EventBuilder.serializeBatch(listOf(json.toString()), now, 0, 0, 0, emptyMap())
        val response = HttpClient.request("POST", url ?: Telemetry.endpointFor(brand), body)
        if (response.status !in 200..299) {
            Telemetry.queue.enqueue(brand, json.toString(), now, Protocol.HIGH)
            Telemetry.scheduleFlush(Telemetry.retryDelaysMs[0])
        }
    }
}

/** Label of a release channel for the report form; blank gives none. */
object Mode {
    fun label(mode: String?): String? = mode?.trim()?.takeIf { it.isNotEmpty() }
}
