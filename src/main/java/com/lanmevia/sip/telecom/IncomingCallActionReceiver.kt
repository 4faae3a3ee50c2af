/*
 * Handles the decline broadcast for an incoming call. Intents with another action or without a
 * call id are ignored. Otherwise SipCore is installed and the id is passed to declineCall.
 */
package com.lanmevia.sip.telecom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lifecycle.SipCore

/**
 * Обрабатывает кнопку «Отклонить» на уведомлении о входящем звонке.
 */
class IncomingCallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.lanmevia.sip.action.DECLINE_INCOMING") return
        val callId = intent.getStringExtra("com.lanmevia.sip.CALL_ID") ?: return
        val appCtx = context.applicationContext
        SipCore.install(appCtx, null)
        SipCore.settingsStore.declineCall(callId)
    }
}
