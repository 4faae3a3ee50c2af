package com.lanmevia.sip.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.service.KeepAliveScheduler
import app.lifecycle.SipCore
import app.log.LogHolder
import startup.SipServiceStarter

/**
 * Alarm-driven watchdog: on each KEEPALIVE_TICK it brings the foreground service back if needed
 * and touches the transport.
 */
class KeepAliveAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "com.lanmevia.sip.KEEPALIVE_TICK") return

        val appCtx = context.applicationContext
        // Partial wakelock: на время тика, чтобы CPU не ушёл в сон посреди
        // работы при выключенном экране. Держим короткий, чтобы не подъедать
        // батарею.
        val pm = appCtx.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val wakeLock = pm?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AcmeDialer:watchdog")
            ?.apply {
                // Not reference-counted, so the single release in finally frees the lock.
                setReferenceCounted(false)
                // A failed acquire is swallowed. The 15 s timeout frees the lock even if release
                // is never reached.
                runCatching { acquire(15_000L) }
            }

        try {
            if (SipServiceStarter.isSignedOut(appCtx)) {
                // Юзер явно разлогинился — не воскрешаем.
                return
            }
            // Не будим процесс без нужды: если сервис не работает и постоянная
            // регистрация выключена — поднимать его незачем.
            if (!SipForegroundService.serviceRunning && !SipServiceStarter.isPersistentRegistrationEnabled(appCtx)) {
                LogHolder.logger.info("KeepAlive: сервис не перезапущен (постоянная регистрация выключена)")
                return
            }
            SipCore.install(appCtx, null)
            if (!SipForegroundService.serviceRunning) {
                // The step is read before the start attempt. The retry index is step + 1 clamped
                // to 0..3 (step 0 uses index 1, step 5 uses index 3), so RETRY_DELAYS_MS needs at
                // least four entries.
                val step = KeepAliveScheduler.nextStartStep(appCtx)
                if (!KeepAliveScheduler.startForegroundSafely(appCtx, "alarm")) {
                    // Не удалось — сразу планируем собственный retry с
                    // растущей задержкой.
                    KeepAliveScheduler.scheduleKeepAlive(
                        appCtx,
                        KeepAliveScheduler.RETRY_DELAYS_MS[(step + 1).coerceIn(0, 3)],
                        "служба не поднялась, попытка ${step + 1}",
                    )
                    // The transport is not touched after a failed start; the scheduled retry comes
                    // back here.
                    return
                }
            }
            // Обращение инициализирует ленивый SIP-транспорт.
            SipCore.transport
        } catch (e: Throwable) {
            // Не даём сбою в onReceive положить receiver.
            LogHolder.logger.error("KeepAlive: необработанная ошибка: ${e.stackTraceToString()}")
            runCatching {
                val step = KeepAliveScheduler.nextStartStep(appCtx)
                KeepAliveScheduler.scheduleKeepAlive(
                    appCtx,
                    KeepAliveScheduler.RETRY_DELAYS_MS[(step + 1).coerceIn(0, 3)],
                    "ошибка тика, попытка ${step + 1}",
                )
            }
        } finally {
            // finally also runs on the early returns above, so every path releases the wakelock.
            runCatching { wakeLock?.release() }
        }
    }
}
