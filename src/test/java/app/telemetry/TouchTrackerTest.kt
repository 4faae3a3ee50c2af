/*
 * Drives an activity holding one Call button with a synthetic tap and a Back key, both sent
 * through the window callback. It then reads the last two entries of Telemetry.breadcrumbs to see
 * what the tracker recorded.
 */
package app.telemetry

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The touch tracker the app installs on every activity window. */
@RunWith(RobolectricTestRunner::class)
class TouchTrackerTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).create()
    private val activity: Activity = controller.get().apply { setContentView(Button(this).apply { text = "Call" }) }

    init {
        // The activity must be started, resumed and visible so the button is laid out and a touch
        // at 10,10 lands on it.
        controller.start().resume().visible()
    }

    private fun touch(action: Int, vararg points: Pair<Float, Float>): Boolean {
        val now = SystemClock.uptimeMillis()
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        // One pointer per pair, with ids from 0; both timestamps are now, precision is 1, and the
        // zeros leave meta state, buttons, device id, edge flags, source and flags at their
        // defaults.
        val event = MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        return activity.window.callback.dispatchTouchEvent(event)
    }

    @Test
    fun tapAndBackBecomeBreadcrumbs() {
        touch(MotionEvent.ACTION_DOWN, 10f to 10f)
        touch(MotionEvent.ACTION_UP, 10f to 10f)
        activity.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Copied while holding the list's own lock; takeLast(2) ignores any crumbs logged before
        // the tap.
        val crumbs = synchronized(Telemetry.breadcrumbs) { Telemetry.breadcrumbs.takeLast(2).map { it.msg } }
        assertEquals(listOf("tap on button Call", "key BACK"), crumbs)
    }
}
