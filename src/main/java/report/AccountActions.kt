package report

import app.telemetry.UserEvent
import java.io.File
import org.json.JSONObject

/**
 * A bug report taken at the gesture, waiting for the form: what was on screen, its screenshot
 * (null when none could be taken), the log, the steps up to that moment and the read screen JSON.
 */
class AccountActions(
    val target: ViewTarget?,
    val screenshot: File?,
    val hadActivity: Boolean,
    val log: String,
    val steps: List<UserEvent>?,
    val screen: JSONObject? = null,
)

/** The screen a report is about: its title, activity name, release channel and Android release. */
class ViewTarget(val title: String?, val name: String, val mode: String?, private val release: String?) {
    fun idLabel(): String? = release?.let { "Android $it" }
}
