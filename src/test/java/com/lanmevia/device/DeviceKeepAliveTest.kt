/*
 * Checks the device keep-alive path. A boot broadcast starts DeviceKeepAliveService unless
 * autostart is off. The service runs in the foreground and holds WifiKeepAliveManager's Wi-Fi lock
 * only while the keep-alive switch is on. Switches are written with commit into
 * lanmevia_device_prefs, so each later broadcast or service start already sees them.
 */
package com.lanmevia.device

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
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
class DeviceKeepAliveTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("lanmevia_device_prefs", Context.MODE_PRIVATE)

    @Test
    fun bootStartsKeepAliveServiceUnlessAutostartIsOff() {
        // setPackage makes the broadcast explicit to this app, and idling the looper delivers it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        // nextStartedService removes the intent it returns, so the later check sees only starts
        // caused by the second broadcast.
        assertEquals(DeviceKeepAliveService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        prefs.edit().putBoolean("autostart_enabled", false).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun serviceRunsInForegroundAndHoldsWifiLockWhileSwitchIsOn() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        val controller = Robolectric.buildService(DeviceKeepAliveService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(DeviceKeepAliveService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertTrue(WifiKeepAliveManager.wifiLock!!.isHeld)
        controller.destroy()
        // Destroying the service releases the lock and clears the manager's field.
        assertNull(WifiKeepAliveManager.wifiLock)

        prefs.edit().putBoolean("wifi_keep_alive_enabled", false).commit()
        Robolectric.buildService(DeviceKeepAliveService::class.java).create().startCommand(0, 1)
        // With the Wi-Fi switch off, the service starts without taking a lock.
        assertNull(WifiKeepAliveManager.wifiLock)

        // The Wi-Fi switch stays off from before; with background mode also off, the service must
        // stop itself without posting a foreground notification.
        prefs.edit().putBoolean("background_mode_enabled", false).commit()
        val stopped = Robolectric.buildService(DeviceKeepAliveService::class.java).create().startCommand(0, 1).get()
        assertNull(shadowOf(stopped).lastForegroundNotification)
        assertTrue(shadowOf(stopped).isStoppedBySelf)
    }
}
