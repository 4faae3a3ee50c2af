/*
 * Builds a bug-report or idea form in code from the report ReportSender has pending: type choice,
 * description, contact, an info row, and check boxes for the screenshot, log, recent steps and
 * device details. Widgets and flags are public fields, and the activity is handed to listener
 * objects (ClickAction, FormButtonListener) that act on them; cancel and send use
 * FormButtonListener indices 0 and 1. The report endpoint comes from a blocking cache read or,
 * failing that, from a daemon thread. Either way it ends in onReportUrlReady, which stores it,
 * releases readyLatch and updates the status line. When the activity finishes with submitted still
 * false, onDestroy discards the pending report.
 */
package com.lanmevia.telemetry

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import common.ClickAction
import java.util.concurrent.CountDownLatch
import report.AccountActions
import report.FormButtonListener
import report.InsetsPadding
import report.LongPressTask
import app.telemetry.Mode
import app.telemetry.ReportSender
import report.ShakeToggle
import app.telemetry.Telemetry
import com.lanmevia.sip.R
import report.ViewTarget
import report.VisibilityToggle

/**
 * Form for an in-app bug report or idea: type, description, optional contact and the
 * attachments to send along. Built from plain framework widgets only.
 */
class BugReportActivity : Activity() {

    lateinit var text: EditText
    lateinit var contactInput: EditText
    lateinit var shot: CheckBox
    lateinit var logAttachCheckBox: CheckBox
    lateinit var steps: CheckBox
    lateinit var deviceInfoCheckBox: CheckBox
    lateinit var scView: TextView
    lateinit var sendButton: Button
    lateinit var idea: RadioButton

    /** Report endpoint once known (null when none is available); set by [onReportUrlReady]. */
    @Volatile var reportUrl: String? = null

    /**
     * Checked in onDestroy: if this is still false when the activity finishes, the pending report
     * is discarded.
     */
    var submitted = false

    var reportData: AccountActions? = null
    var appInfo: ViewTarget? = null

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counted down by the first onReportUrlReady call, whether the URL is known or null, so a
     * thread waiting on it is released in both cases.
     */
    val readyLatch = CountDownLatch(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pending may be null; the form still builds, but with no info row, a disabled screenshot
        // box and a disabled, unchecked log box.
        val data = ReportSender.pending
        reportData = data
        appInfo = data?.target

        val scrollView = ScrollView(this).apply { isFillViewport = true }
        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(16))
        }
        scrollView.addView(form, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        form.addView(TextView(this@BugReportActivity).apply {
            setText(R.string.bugreport_type_heading)
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, 0, 0, dpToPx(8))
        })
        val typeGroup = RadioGroup(this@BugReportActivity).apply {
            orientation = RadioGroup.VERTICAL
            addView(RadioButton(this@BugReportActivity).apply {
                id = View.generateViewId()
                setText(R.string.bugreport_type_bug)
            })
            idea = RadioButton(this@BugReportActivity).apply {
                id = View.generateViewId()
                setText(R.string.bugreport_type_idea)
            }
            addView(idea)
            // Preselects the first button, the bug type.
            check(getChildAt(0).id)
        }
        form.addView(typeGroup)

        form.addView(createSectionHeader(R.string.bugreport_description_heading))
        text = EditText(this@BugReportActivity).apply {
            setHint(R.string.bugreport_description_hint)
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            minLines = 4
            maxLines = 10
            gravity = Gravity.TOP or Gravity.START
        }
        form.addView(text, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        form.addView(createSectionHeader(R.string.bugreport_contact_heading))
        contactInput = EditText(this@BugReportActivity).apply {
            setHint(R.string.bugreport_contact_hint)
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            maxLines = 1
        }
        form.addView(contactInput, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        // The info row and its edit button appear only when the pending report has a target.
        appInfo?.let { info ->
            val infoRow = LinearLayout(this@BugReportActivity).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            val deviceText = TextView(this@BugReportActivity).apply {
                // title falls back to name when it is null.
                val appLabel = info.title ?: info.name
                val appVersion = Mode.label(info.mode)
                val androidVersion = info.idLabel()

                // listOfNotNull drops the parts that are missing; for example label "X", version
                // null and id "Y" give "X [Y]".
                val line = listOfNotNull(
                    appLabel,
                    appVersion?.let { "«$it»" },
                    androidVersion?.let { "[$it]" }
                ).joinToString(" ")

                text = getString(R.string.bugreport_attached_info, line)
            }
            infoRow.addView(deviceText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

            val editButton = Button(this@BugReportActivity, null, android.R.attr.borderlessButtonStyle).apply {
                setText(R.string.bugreport_edit)
                setOnClickListener(ClickAction(this@BugReportActivity, 2, infoRow))
            }
            infoRow.addView(editButton)

            infoRow.setPadding(0, dpToPx(8), 0, 0)
            form.addView(infoRow, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ))
        }

        shot = CheckBox(this@BugReportActivity)
        val attachedScreenshot = data?.screenshot
        if (attachedScreenshot != null) {
            shot.setText(R.string.bugreport_screenshot_label)
            shot.isChecked = true
            form.addView(shot)
            val preview = ImageView(this@BugReportActivity).apply {
                adjustViewBounds = true
                maxHeight = dpToPx(220)
                scaleType = ImageView.ScaleType.FIT_START
                runCatching {
                    // inSampleSize 2 decodes at half width and half height, so one quarter of the
                    // pixels; runCatching keeps a decode failure from breaking the form and leaves
                    // the preview empty.
                    val opts = BitmapFactory.Options().apply { inSampleSize = 2 }
                    setImageBitmap(BitmapFactory.decodeFile(attachedScreenshot.path, opts))
                }
            }
            form.addView(
                preview,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { leftMargin = dpToPx(32) },
            )
            // Toggling the box shows or hides the preview.
            shot.setOnCheckedChangeListener(VisibilityToggle(preview, 0))
        } else {
            // With no screenshot, the box is shown disabled, and its label depends on whether an
            // activity was present when the report was made.
            shot.setText(if (data?.hadActivity == true) R.string.bugreport_screenshot_unavailable else R.string.bugreport_screenshot_no_activity)
            shot.isChecked = false
            shot.isEnabled = false
            form.addView(shot)
        }

        logAttachCheckBox = CheckBox(this@BugReportActivity).apply {
            setText(R.string.bugreport_attach_log)
            // Checked and enabled only when a log is present and not empty.
            isChecked = data != null && data.log.isNotEmpty()
            isEnabled = data != null && data.log.isNotEmpty()
            form.addView(this)
        }

        // Uses the report's own steps if it has them, or else copies the shared step log under its
        // lock so concurrent writes cannot change it during the copy. Only the last 30 are kept:
        // 45 entries give entries 16 to 45, and the label shows 30.
        val stepsSnapshot = (data?.steps ?: synchronized(ReportSender.stepLog) {
            ReportSender.stepLog.entries.toList()
        }).takeLast(30)
        steps = CheckBox(this@BugReportActivity).apply {
            text = getString(R.string.bugreport_attach_steps, stepsSnapshot.size)
            isChecked = true
        }
        form.addView(steps)
        // With no steps there is no show link and no list, but the box still appears, checked,
        // with a count of 0.
        if (stepsSnapshot.isNotEmpty()) {
            val stepsView = TextView(this@BugReportActivity).apply {
                typeface = Typeface.MONOSPACE
                textSize = 12f
                text = stepsSnapshot.joinToString("\n") { step -> step.toString() }
                visibility = View.GONE
                setPadding(dpToPx(32), 0, 0, dpToPx(4))
                setTextIsSelectable(true)
            }
            val showLink = TextView(this@BugReportActivity).apply {
                setText(R.string.bugreport_attach_steps_show)
                setPadding(dpToPx(32), dpToPx(2), 0, dpToPx(6))
                val accent = TypedValue()
                // resolveAttribute returns false when the theme lacks colorAccent; the link then
                // keeps the default text color.
                if (theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) {
                    setTextColor(accent.data)
                }
            }
            showLink.setOnClickListener(ClickAction(stepsView, 3, showLink))
            form.addView(showLink)
            form.addView(stepsView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
            steps.setOnCheckedChangeListener(VisibilityToggle(stepsView, 1))
        }

        deviceInfoCheckBox = CheckBox(this@BugReportActivity).apply {
            setText(R.string.bugreport_attach_device)
            isChecked = true
            form.addView(this)
        }

        scView = TextView(this@BugReportActivity).apply {
            setText(R.string.bugreport_status_preparing)
            setPadding(0, dpToPx(10), 0, dpToPx(4))
            form.addView(this)
        }

        form.addView(CheckBox(this@BugReportActivity).apply {
            setText(R.string.bugreport_shake_enable)
            // Reads the preference only once ReportSender is initialized, defaulting to enabled.
            isChecked = ReportSender.initialized &&
                    ReportSender.prefs.getBoolean("shake", true)
            setOnCheckedChangeListener(ShakeToggle())
        })

        val buttonRow = LinearLayout(this@BugReportActivity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            setPadding(0, dpToPx(12), 0, 0)
        }
        buttonRow.addView(Button(this@BugReportActivity, null, android.R.attr.borderlessButtonStyle).apply {
            setText(R.string.bugreport_cancel)
            setOnClickListener(FormButtonListener(this@BugReportActivity, 0))
        })
        sendButton = Button(this@BugReportActivity).apply {
            setText(R.string.bugreport_send)
            setOnClickListener(FormButtonListener(this@BugReportActivity, 1))
        }
        buttonRow.addView(sendButton)
        form.addView(buttonRow, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        scrollView.setOnApplyWindowInsetsListener(InsetsPadding())
        setContentView(scrollView)
        text.requestFocus()

        // A cached endpoint is applied at once; only when fetchBlocking returns null does a daemon
        // thread start, so it cannot keep the process alive.
        Telemetry.fetchBlocking()?.let { cached ->
            onReportUrlReady(cached)
        } ?: run {
            Thread(LongPressTask(0, this@BugReportActivity)).apply {
                isDaemon = true
                start()
            }
        }
    }

    override fun onDestroy() {
        // isFinishing separates a real close from a recreation, so a configuration change does not
        // discard the report.
        if (isFinishing && !submitted) {
            ReportSender.discard(reportData)
        }
        super.onDestroy()
    }

    fun onReportUrlReady(url: String?) {
        reportUrl = url
        readyLatch.countDown()
        // The latch is released before this check, so waiters are not left blocked when the
        // activity is closing and the view update is skipped.
        if (isFinishing) return
        scView.text = if (url != null) {
            getString(R.string.bugreport_status_ready, url)
        } else {
            getString(R.string.bugreport_status_unavailable)
        }
    }

    /**
     * Converts with the current display density and truncates; for example 16 dp at density 2.625
     * gives 42 px.
     */
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics,
    ).toInt()

    /**
     * Section heading: bold text with 10 dp of padding above and 2 dp below.
     */
    fun createSectionHeader(textResId: Int): TextView {
        return TextView(this@BugReportActivity).apply {
            setText(textResId)
            setPadding(0, dpToPx(10), 0, dpToPx(2))
            setTypeface(typeface, Typeface.BOLD)
        }
    }
}
