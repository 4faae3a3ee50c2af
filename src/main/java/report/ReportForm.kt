package report

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.CompoundButton
import app.telemetry.ReportSender
import app.telemetry.Telemetry
import com.lanmevia.telemetry.BugReportActivity

/** Looks up where reports go (kind 0) off the main thread and hands it to the form. */
class LongPressTask(private val kind: Int, private val activity: BugReportActivity) : Runnable {
    override fun run() {
        // Telemetry may still be starting: it gets a few seconds.
        var url: String? = null
        for (i in 0 until 50) {
            url = Telemetry.fetchBlocking()
            if (url != null || kind != 0) break
            Thread.sleep(100)
        }
        activity.mainHandler.post { activity.onReportUrlReady(url) }
    }
}

/** Cancel (kind 0) closes the form; Send (kind 1) sends the report in the background, then closes. */
class FormButtonListener(private val activity: BugReportActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            val report = ReportSender.collect(activity)
            activity.submitted = true
            Thread { ReportSender.send(report, activity.reportUrl) }.apply { isDaemon = true }.start()
        }
        activity.finish()
    }
}

/** Shows the screenshot preview (kind 0) while checked; hides the steps list (kind 1) when unchecked. */
class VisibilityToggle(private val view: View, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 0) view.visibility = if (isChecked) View.VISIBLE else View.GONE
        else if (!isChecked) view.visibility = View.GONE
    }
}

/** Stores whether shaking the phone opens the report form. */
class ShakeToggle : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (ReportSender.initialized) ReportSender.prefs.edit().putBoolean("shake", isChecked).apply()
    }
}

/** Pads the form by the system bars so nothing hides under them. */
class InsetsPadding : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= 30) {
            val bars = insets.getInsets(WindowInsets.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        } else {
            @Suppress("DEPRECATION")
            v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        }
        return insets
    }
}
