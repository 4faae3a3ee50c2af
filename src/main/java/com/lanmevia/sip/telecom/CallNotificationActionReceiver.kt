package com.lanmevia.sip.telecom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.calls.VoipManager
import app.calls.snapshotFlow
import app.lifecycle.SipCore

/**
 * Broadcast receiver для действий на длящемся уведомлении активного звонка
 * (mute/unmute, hangup). Действие применяется, только если callId из intent
 * совпадает с текущим активным звонком.
 */
class CallNotificationActionReceiver : BroadcastReceiver() {
    /**
     * Intents without a callId are ignored, and so are intents when no call is active. A stale
     * notification therefore cannot act on a newer call.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val callId = intent.getStringExtra("com.lanmevia.sip.CALL_ID")
            ?: return
        val appCtx = context.applicationContext
        SipCore.install(appCtx, null)
        val controller = SipCore.settingsStore
        val activeCall = controller.stateView.snapshotFlow.value ?: return
        if (activeCall.callId != callId) return

        when (intent.action) {
            "com.lanmevia.sip.action.MUTE_CALL" -> {
                // With no "muted" extra the action toggles the current mute state.
                val newMuted = intent.getBooleanExtra("muted", !activeCall.muted)
                val voip = controller.linphone as VoipManager
                // If the core or its current call is null, muting is skipped but the notification
                // is still refreshed.
                voip.core?.currentCall?.setMicrophoneMuted(newMuted)
                // Обновляем уведомление звонка.
                voip.updateCurrentCall()
            }
            "com.lanmevia.sip.action.HANGUP_CALL" -> {
                // Завершаем текущий звонок, а если его нет — все звонки ядра.
                val core = (controller.linphone as VoipManager).core
                val call = core?.currentCall
                if (call != null) {
                    call.terminate()
                } else {
                    core?.terminateAllCalls()
                }
            }
        }
    }
}
