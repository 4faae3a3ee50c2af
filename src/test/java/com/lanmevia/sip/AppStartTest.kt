/*
 * Boots the app from its manifest under Robolectric. The application object must be
 * SipApplication, and the package's launch intent must name MainActivity. That activity, taken
 * through create, start and resume by setup(), must end with its window attached.
 */
package com.lanmevia.sip

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lanmevia.crm.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun manifestStartsApplicationThenLauncher() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is SipApplication)
        // This throws a NullPointerException if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(activity.window.decorView.isAttachedToWindow)
    }
}
