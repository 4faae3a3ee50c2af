package app.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.feature.LocaleStrings
import app.lifecycle.SipCore
import app.logging.Log2
import com.lanmevia.sip.R
import com.lanmevia.sip.service.KeepAliveAlarmReceiver
import com.lanmevia.sip.service.SipForegroundService

/**
 * Keep-alive alarm scheduling, foreground-service start and the fallback
 * notification posted when the foreground service may not be started.
 */
internal object KeepAliveScheduler {
    private const val KA_ELAPSED_KEY = "armElapsed"
    private const val KA_UPTIME_KEY = "armUptime"
    private const val KA_DELAY_KEY = "armDelay"
    private const val KA_PREFS = "lanmevia_keepalive_alarm"
    private const val KA_START_STEP_KEY = "startStep"

    /** Id of the fallback notice; the service's own ids are 1001 and 1002. */
    const val FALLBACK_NOTICE_ID = 1003

    /**
     * Backoff ladder for retry delays: 1, 2, 5 and 9 minutes.
     */
    val RETRY_DELAYS_MS = longArrayOf(
        1L * 60_000L,
        2L * 60_000L,
        5L * 60_000L,
        9L * 60_000L,
    )

    /**
     * Tells [SipForegroundService] whether call audio is active (Android 11+ only).
     * If a plain service start is refused, a foreground-service start is tried instead.
     */
    fun setCallAudioActive(context: Context, active: Boolean) {
        // Below Android 11 the call-audio flag is never sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        if (!SipForegroundService.keepAliveEnabled) return
        val intent = Intent(context, SipForegroundService::class.java).apply {
            action = "com.lanmevia.sip.CALL_AUDIO"
            putExtra("active", active)
        }
        // A plain start can throw when the app is in the background; the foreground start is tried
        // only then.
        runCatching {
            context.startService(intent)
        }
            .recoverCatching {
                ContextCompat.startForegroundService(
                    context,
                    intent
                )
            }
            .onFailure { Log2.warn("setCallAudioActive failed: ${it.message}") }
    }

    /**
     * Returns the stored start step and advances it by one.
     */
    fun nextStartStep(context: Context): Int {
        val prefs = context.applicationContext.getSharedPreferences(
            KA_PREFS,
            Context.MODE_PRIVATE
        )
        // Returns 0 on first use, then 1, 2, … on later calls.
        val cur = prefs.getInt(KA_START_STEP_KEY, 0)
        // apply() updates the in-memory value at once and writes to disk later.
        prefs.edit().putInt(KA_START_STEP_KEY, cur + 1).apply()
        return cur
    }

    /**
     * Posts the service notification directly through [NotificationManager],
     * without going through a foreground service.
     */
    fun showForegroundNotification(context: Context) {
        val ctx = context.applicationContext
        SipCore.install(ctx, null)
        val appInfo = LocaleStrings.current()
        val returnIntent = ctx.packageManager
            .getLaunchIntentForPackage(ctx.packageName)
            ?: Intent()
        // Request code and notification id are both FALLBACK_NOTICE_ID, so a repost replaces the
        // earlier notice.
        val tapIntent = PendingIntent.getActivity(
            ctx,
            FALLBACK_NOTICE_ID,
            returnIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notice = NotificationCompat.Builder(ctx, "sip_service")
            .setContentTitle(appInfo.serviceChannelName)
            .setContentText(appInfo.serviceChannelDescription)
            .setStyle(NotificationCompat.BigTextStyle().bigText(appInfo.serviceChannelDescription))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(tapIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()
        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.notify(FALLBACK_NOTICE_ID, notice)
    }

    /**
     * Records a refused foreground-service start (time and count) and posts the
     * fallback notification.
     */
    fun recordFgsBlock(
        context: Context,
        why: String,
        e: RuntimeException,
    ) {
        val now = System.currentTimeMillis()
        val prefs = context.applicationContext.getSharedPreferences(
            "lanmevia_fgs_guard", Context.MODE_PRIVATE
        )
        prefs.edit()
            .putLong("blockedAt", now)
            .putInt("blockedCount", prefs.getInt("blockedCount", 0) + 1)
            .apply()
        Log2.warn("FGS start blocked ($why)")
        // A failed fallback notification is only logged; the block is already recorded.
        runCatching {
            showForegroundNotification(context)
        }.onFailure {
            Log2.error(
                "FGS-start-blocked fallback notify itself also failed"
            )
        }
    }

    /**
     * Arms the keep-alive alarm that wakes [KeepAliveAlarmReceiver] after [delayMs].
     * An existing alarm with the same intent is replaced.
     */
    fun scheduleKeepAlive(
        context: Context,
        delayMs: Long,
        why: String,
    ) {
        val ctx = context.applicationContext
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            ?: return
        val intent = Intent(ctx, KeepAliveAlarmReceiver::class.java)
            .setAction("com.lanmevia.sip.KEEPALIVE_TICK")
        // Request code 0 and a fixed action always yield the same PendingIntent, so re-arming
        // replaces the pending alarm.
        val pi = PendingIntent.getBroadcast(
            ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        // Elapsed time keeps counting in deep sleep, matching ELAPSED_REALTIME_WAKEUP: armed at
        // 1_000_000 with delay 60_000, it fires at 1_060_000.
        val armedAt = SystemClock.elapsedRealtime()
        val triggerAt = armedAt + delayMs
        val outcome = runCatching {
            // Allowed to fire during Doze, but the firing time is not exact.
            am.setAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi
            )
        }
        if (outcome.isSuccess) {
            // Remember when and for how long the alarm was armed.
            val prefs = ctx.getSharedPreferences(
                KA_PREFS, Context.MODE_PRIVATE
            )
            // Arm time and delay are stored only when arming succeeded.
            prefs.edit()
                .putLong(KA_ELAPSED_KEY, armedAt)
                .putLong(KA_UPTIME_KEY, SystemClock.uptimeMillis())
                .putLong(KA_DELAY_KEY, delayMs)
                .apply()
            // Delay is logged in whole seconds, e.g. 120_000 ms shows as 120s.
            Log2.info("KeepAlive armed: ${delayMs / 1000}s ($why)")
        } else {
            Log2.error(
                "KeepAlive scheduling FAILED ($why)."
            )
        }
    }

    /**
     * Returns true when the start call did not throw; otherwise records the block and returns
     * false.
     */
    fun startForegroundSafely(
        context: Context,
        why: String,
    ): Boolean {
        val intent = Intent(context, SipForegroundService::class.java)
        return try {
            context.startForegroundService(intent)
            true
        } catch (e: RuntimeException) {
            // The start was refused: record it and fall back to a plain notification.
            recordFgsBlock(context, why, e)
            false
        }
    }
}
