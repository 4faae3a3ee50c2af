package app.telemetry

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.lanmevia.telemetry.BugReportActivity
import stubs.telemetry.TelemetryServer

/** The touch tracker the app installs on every activity window. */
@RunWith(RobolectricTestRunner::class)
class TouchTrackerTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).create()
    private val activity: Activity = controller.get().apply { setContentView(Button(this).apply { text = "Call" }) }

    init {
        controller.start().resume().visible()
    }

    private fun touch(action: Int, vararg points: Pair<Float, Float>): Boolean {
        val now = SystemClock.uptimeMillis()
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        val event = MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        return activity.window.callback.dispatchTouchEvent(event)
    }

    @Test
    fun tapAndBackBecomeBreadcrumbs() {
        touch(MotionEvent.ACTION_DOWN, 10f to 10f)
        touch(MotionEvent.ACTION_UP, 10f to 10f)
        activity.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val crumbs = synchronized(Telemetry.breadcrumbs) { Telemetry.breadcrumbs.takeLast(2).map { it.msg } }
        assertEquals(listOf("tap on button Call", "key BACK"), crumbs)
    }

    @Test
    fun threeFingersOpenTheBugReportWhoseSendDeliversDescriptionAndSteps() {
        touch(MotionEvent.ACTION_DOWN, 10f to 10f)
        touch(MotionEvent.ACTION_UP, 10f to 10f)
        touch(MotionEvent.ACTION_DOWN, 10f to 10f)
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f to 10f, 40f to 10f)
        touch(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f to 10f, 40f to 10f, 70f to 10f)
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BugReportActivity::class.java.name, started.component?.className)
        // The rest of the stream is swallowed, up to the closing UP.
        assertTrue(touch(MotionEvent.ACTION_UP, 10f to 10f))

        TelemetryServer().use { server ->
            System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl)
            val form = Robolectric.buildActivity(BugReportActivity::class.java, started).setup().get()
            form.text.setText("Call button does nothing")
            form.sendButton.performClick()
            var report: JSONObject? = null
            for (i in 0 until 100) {
                report = server.allEvents().firstOrNull { it.optString("kind") == "bugreport" }?.getJSONObject("report")
                if (report != null) break
                Thread.sleep(100)
            }
            System.clearProperty(HttpClient.BASE_URL_PROPERTY)
            assertEquals("Call button does nothing", report!!.getString("description"))
            val steps = report.getJSONArray("steps")
            assertEquals("tap: tap on button Call", steps.getString(steps.length() - 1))
        }
    }
}
