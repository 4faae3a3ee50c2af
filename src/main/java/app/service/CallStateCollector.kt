package app.service

import com.lanmevia.sip.service.SipForegroundService
import kotlinx.coroutines.flow.distinctUntilChanged
import app.calls.CallSnapshot
import app.calls.CallState
import android.content.Context
import android.net.wifi.WifiManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map

/**
 * Follows the current call of the controller state and refreshes the
 * foreground-service notification whenever it changes.
 */
internal suspend fun SipForegroundService.collectCallState() {
    // The notification is rebuilt only when the current call changes by equality, not on every
    // state emission.
    controller.stateView
        .map { it.currentCall }
        .distinctUntilChanged()
        .collect { call ->
            updateFgsNotification(call)
        }
}

/** The call notice of a call snapshot; null when there is no call. */
internal val Any?.currentCall: CallNoticeView?
    get() = (this as? CallSnapshot)?.let {
        val status = when {
            it.onHold -> CallStatus.ON_HOLD
            it.state == CallState.CONNECTED || it.state == CallState.STREAMS_RUNNING -> CallStatus.TALKING
            else -> CallStatus.CONNECTING
        }
        CallNoticeView(it.callId, it.remoteDisplayName, status, it.muted, it.connectedSinceElapsedMs)
    }

/** Re-posts the status notification once a minute until a call notice is shown again. */
internal suspend fun refreshLoop(service: SipForegroundService) {
    while (service.currentCall == null) {
        delay(60_000)
        service.refreshForeground()
    }
}

/** Clears call notices and Telecom connections left without a call, once a minute. */
internal object NotificationSync {
    suspend fun run(service: SipForegroundService) {
        while (true) {
            service.syncNotifications("periodic")
            delay(60_000)
        }
    }
}

/** Holds a Wi-Fi lock while the Wi-Fi keep-alive setting is on (high-performance when so set). */
internal object ServiceHealth {
    suspend fun run(service: SipForegroundService) {
        service.controller.appSettingsRepository.settingsFlow.collect { settings ->
            service.releaseWifiLock()
            if (settings.wifiKeepAliveEnabled) {
                val wifi = service.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val mode = if (settings.wifiHighPerf) WifiManager.WIFI_MODE_FULL_HIGH_PERF else WifiManager.WIFI_MODE_FULL
                service.wifiLock = wifi.createWifiLock(mode, "lanmevia:sip").apply { acquire() }
            }
        }
    }
}
