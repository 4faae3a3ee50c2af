/*
 * Checks how openLink routes links from an activity. Emergency tel links go to the system dialer,
 * other tel links go to an installed app that answers PhoneHandoff.ACTION_CALL, and other links
 * open with ACTION_VIEW. A phone activity is first registered in the shadow package manager, and
 * each launch is then taken off the started-activity queue in call order.
 */
package app.dialer.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.phone.PhoneHandoff
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenLinkTest {
    /** The CRM screen's context: links open from an activity. */
    private val app = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Removes the next started intent, so each openLink call is matched to exactly one launch.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun contactLinksGoToTheDialerThePhoneAppOrTheViewer() {
        val phoneApp = ComponentName("com.example.phone", "com.example.phone.Call")
        shadowOf(app.packageManager).addActivityIfNotPresent(phoneApp)
        // The intent filter is what lets the package manager find the registered phone activity
        // for ACTION_CALL.
        shadowOf(app.packageManager).addIntentFilterForActivity(phoneApp, IntentFilter(PhoneHandoff.ACTION_CALL))
        // An emergency number goes to the dialer even with the phone app installed.
        openLink(app, "tel:112", "Help")
        started().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:112", it.dataString)
        }

        // The number extra comes back with the percent-encoded spaces decoded, and the display
        // name comes back with its surrounding spaces trimmed.
        openLink(app, "tel:+7%20999%20123-45-67", " Ann ")
        started().let {
            assertEquals(PhoneHandoff.ACTION_CALL, it.action)
            assertEquals("com.example.phone", it.`package`)
            assertEquals("+7 999 123-45-67", it.getStringExtra("number"))
            assertEquals("Ann", it.getStringExtra("displayName"))
            assertEquals("crm", it.getStringExtra("source"))
        }

        // A non-tel link with a null name opens a plain view intent on the same URI.
        openLink(app, "https://example.com/card", null)
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.com/card", it.dataString)
        }
    }
}
