/*
 * Drives the main activity under Robolectric to check the whole bug-report path: it types a phone
 * number into the sign-in field through Compose semantics, then feeds a tap and a three-finger
 * touch sequence through the window callback and expects a BugReportActivity intent. That intent
 * then starts the form against a local TelemetryServer, whose URL reaches HttpClient through a
 * system property. Sending is checked by polling the server for a bugreport event and inspecting
 * its description, last step and redacted screen snapshot.
 */
package com.lanmevia.telemetry

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.telemetry.HttpClient
import com.lanmevia.crm.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.telemetry.TelemetryServer
import java.util.concurrent.TimeUnit

/** The bug report from the launcher: three fingers open it, Send delivers it to the receiver stand-in. */
@RunWith(RobolectricTestRunner::class)
class BugReportTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Builds one event with `points` pointers whose ids run from 0 and whose x is 10, 40, 70, one
     * per pointer, at y 10, and reports whether the window consumed it.
     */
    private fun touch(action: Int, points: Int): Boolean {
        val now = SystemClock.uptimeMillis()
        val properties = Array(points) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points) { MotionEvent.PointerCoords().apply { x = 10f + 30 * it; y = 10f } }
        return activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Searches depth-first, parent before children, and returns the first node tagged `tag`, or
     * null when none is.
     */
    private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { find(it, tag) }

    /**
     * Walks the view tree depth-first until it reaches the view that hosts Compose content, or
     * returns null.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun threeFingersOpenTheReportWhoseSendDeliversDescriptionStepsAndRedactedScreen() {
        // Lets the first composition finish so the semantics tree exists before the lookup.
        ShadowLooper.idleMainLooper()
        val field = find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, "login-email")!!
        // The field gets a phone-formatted value so the snapshot checks at the end can tell
        // redaction from a leak.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("+1 555 123 4567"))
        ShadowLooper.idleMainLooper()
        // One full tap comes before the gesture; the final check expects the report's last step to
        // begin with "tap: tap".
        touch(MotionEvent.ACTION_DOWN, 1)
        touch(MotionEvent.ACTION_UP, 1)
        touch(MotionEvent.ACTION_DOWN, 1)
        // The pointer index is packed above ACTION_POINTER_INDEX_SHIFT, so this is pointer 1 going
        // down while two are on screen.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2)
        touch(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3)
        // Advancing the paused looper by 800 ms runs work posted with a delay of up to that long,
        // so a delayed start of the report happens before the check.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BugReportActivity::class.java.name, started.component?.className)
        // The rest of the stream is swallowed, up to the closing UP.
        assertTrue(touch(MotionEvent.ACTION_UP, 1))

        TelemetryServer().use { server ->
            System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl)
            // Starting the form from the recorded intent hands it whatever extras the launcher put
            // in.
            val form = Robolectric.buildActivity(BugReportActivity::class.java, started).setup().get()
            form.text.setText("Sign-in field loses my number")
            form.sendButton.performClick()
            var report: JSONObject? = null
            // Delivery may arrive after the click returns, so this waits up to about ten seconds.
            for (i in 0 until 100) {
                report = server.allEvents().firstOrNull { it.optString("kind") == "bugreport" }?.getJSONObject("report")
                if (report != null) break
                Thread.sleep(100)
            }
            // Cleared before the assertions, so a failing one still leaves the property unset.
            System.clearProperty(HttpClient.BASE_URL_PROPERTY)
            assertEquals("Sign-in field loses my number", report!!.getString("description"))
            assertTrue(report.getJSONArray("steps").getString(report.getJSONArray("steps").length() - 1).startsWith("tap: tap"))
            val screen = report.getJSONObject("screenJson")
            assertEquals("android-screen", screen.getString("kind"))
            // The entered number must appear only as its redaction mark, never as digits.
            assertTrue(screen.toString().contains("\"value\":\"[phone]\""))
            assertFalse(screen.toString().contains("555 123"))
        }
    }
}
