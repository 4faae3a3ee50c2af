package com.lanmevia.device

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import foreground.ForegroundServiceStarter

import localization.LocalizedStringsProvider

import app.log.LogHolder

import wifi.WifiKeepAliveManager

import java.util.Locale

/**
 * Foreground service that keeps the app process alive in the background.
 *
 * It shows an ongoing notification, runs as a foreground service and,
 * unless switched off, holds a Wi-Fi lock while it runs.
 */
class DeviceKeepAliveService : Service() {

    /**
     * Started-only service: binding is refused by returning null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /** Releases the Wi-Fi lock and removes the keep-alive notification. */
    override fun onDestroy() {
        // Also runs after any stopSelf() below, so the lock and notification are released on every
        // stop path.
        WifiKeepAliveManager.release()
        // A failed cancel is swallowed so super.onDestroy() still runs.
        runCatching { NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID) }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Background mode switched off: do not keep the process alive.
        val prefs = applicationContext
            .getSharedPreferences("lanmevia_device_prefs", Context.MODE_PRIVATE)
        // Checked on every start command, including a sticky restart with a null intent;
        // START_NOT_STICKY keeps the system from recreating a service that has been switched off.
        if (!prefs.getBoolean("background_mode_enabled", true)) {
            stopSelf()
            return START_NOT_STICKY
        }

        // Localize the notification channel and text to the default locale.
        val lang = Locale.getDefault().language
        val strings = LocalizedStringsProvider.forLanguage(lang)
        val title = strings.title

        // Runs on every start. Creating an existing channel again updates its name and
        // description, so a changed default locale shows up.
        val nm = getSystemService(NotificationManager::class.java)
        if (nm != null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                title,
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                description = strings.channelDescription
                setShowBadge(false)
            }
            nm.createNotificationChannel(channel)
        }

        // The notification title is the app label; strings.title only names the channel.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(strings.contentText)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()

        // Both start paths are wrapped, so a refused foreground start gives a failed Result
        // instead of an exception escaping onStartCommand.
        val started = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundServiceStarter.startForeground(
                    this,
                    notification,
                )
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        }
        started.onFailure { t ->
            Log.w("DeviceKeepAlive", "startForeground refused", t)
        }
        if (started.isFailure) {
            // Foreground start refused: stop before acquiring the Wi-Fi lock.
            stopSelf()
            return START_NOT_STICKY
        }

        // Hold a Wi-Fi lock while the service runs, unless the user switched
        // it off (default on).
        val wifiLockOn = applicationContext
            .getSharedPreferences("lanmevia_device_prefs", Context.MODE_PRIVATE)
            .getBoolean("wifi_keep_alive_enabled", true)
        if (wifiLockOn) {
            // Locking on the manager makes concurrent starts create at most one lock. A lock that
            // is already held is kept, so repeated starts never acquire a second one.
            synchronized(WifiKeepAliveManager) {
                val current = WifiKeepAliveManager.wifiLock
                if (current == null || !current.isHeld) {
                    runCatching {
                        val wifiManager = applicationContext
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val lock = wifiManager.createWifiLock(
                            WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                            "northwind:keep-alive",
                        )
                        // Not reference counted: a single release frees it however many times
                        // acquire ran.
                        lock.setReferenceCounted(false)
                        lock.acquire()
                        WifiKeepAliveManager.wifiLock = lock
                    }.onFailure {
                        // On failure the service keeps running without a Wi-Fi lock.
                        LogHolder.logger.log()
                    }
                }
            }
        }
        // START_STICKY: the system recreates the service after it is killed.
        return START_STICKY
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // Android 15+: the dataSync time limit is reached; stop the service.
        Log.w(TAG, "dataSync time limit reached (type=$fgsType) — stopping keep-alive")
        // stopSelf leads to onDestroy, which releases the lock and cancels the notification.
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "lanmevia_device_keepalive"
        const val NOTIFICATION_ID = 9001

        private const val TAG = "DeviceKeepAlive"
    }
}
