package app.contour

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.lanmevia.device.DeviceKeepAliveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import wifi.WifiKeepAliveManager

@RunWith(RobolectricTestRunner::class)
class ContourLambdaTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val KEEP_ALIVE = DeviceKeepAliveService::class.java.name

    /** The Wi-Fi keep-alive switch (kind 7) stores its key and starts or stops the keep-alive service. */
    @Test
    fun switchTurnsTheServicesWifiLockOnAndOff() {
        val checked = mutableStateOf(false)
        val switch = ContourLambda(app, checked, mutableStateOf(true), 7)

        switch(true)
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == KEEP_ALIVE }
        val service = Robolectric.buildService(DeviceKeepAliveService::class.java, started).create().startCommand(0, 1)
        assertTrue(checked.value)
        assertTrue(WifiKeepAliveManager.wifiLock!!.isHeld)

        switch(false)
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == KEEP_ALIVE })
        service.destroy()
        assertFalse(checked.value)
        assertFalse(app.getSharedPreferences("lanmevia_device_prefs", 0).getBoolean("wifi_keep_alive_enabled", true))
        assertNull(WifiKeepAliveManager.wifiLock)
        // The state writes are announced on Compose's main dispatcher: run them for the next tests.
        ShadowLooper.idleMainLooper()
    }

    /** The manual brand domain (kind 2) is stored trimmed and lower-cased, and the sticky contour is forgotten. */
    @Test
    fun manualBrandDomainIsNormalizedAndClearsTheStickyContour() {
        val prefs = app.getSharedPreferences("lanmevia_contour_prefs", 0)
        prefs.edit().putString("sticky_circuit", "yc").putString("sticky_brand_domain", "old.example").commit()
        val editing = mutableStateOf(true)
        var closed = false
        ContourLambda(app, { closed = true }, editing, 2)(" Example.COM ")
        assertEquals("example.com", prefs.getString("manual_brand_domain", null))
        assertNull(prefs.getString("sticky_circuit", null))
        assertFalse(editing.value)
        assertTrue(closed)

        ContourLambda(app, {}, editing, 2)("  ")
        assertNull(prefs.getString("manual_brand_domain", null))
        ShadowLooper.idleMainLooper()
    }
}
