package com.lanmevia.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import keepalive.KeepAliveController

/**
 * Boot / package-replaced autostart receiver.
 *
 * Starts the keep-alive service after the device boots (including quick
 * boot) or the app package is updated, as long as autostart is enabled
 * (default on).
 */
open class DeviceBootReceiver : BroadcastReceiver() {

    final override fun onReceive(context: Context, intent: Intent) {
        // Only boot, quick-boot and package-replaced broadcasts go further; any other action, or a
        // null one, returns before preferences are read.
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "android.intent.action.QUICKBOOT_POWERON" -> Unit
            else -> return
        }

        val appCtx = context.applicationContext
        // Default ON: autostart runs unless the user switched it off.
        val autostart = appCtx
            .getSharedPreferences("lanmevia_device_prefs", Context.MODE_PRIVATE)
            .getBoolean("autostart_enabled", true)
        if (!autostart) return

        // Android 15+ does not allow a dataSync foreground service to start
        // from the boot broadcasts for apps targeting SDK 35. Only a package
        // update goes ahead here; otherwise the service waits for the app to
        // be opened.
        val action = intent.action.orEmpty()
        if (Build.VERSION.SDK_INT >= 35 &&
            context.applicationInfo.targetSdkVersion >= 35 &&
            action != Intent.ACTION_MY_PACKAGE_REPLACED
        ) {
            Log.i(TAG, "boot: dataSync FGS from BOOT_COMPLETED is not allowed on Android 15+ — waiting for the app to open")
            return
        }
        // Reached below API 35, with a target SDK below 35, or on a package update, and only while
        // autostart is on.
        KeepAliveController.start(context)
    }

    private companion object {
        const val TAG = "DeviceBootReceiver"
    }
}
