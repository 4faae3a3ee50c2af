package com.lanmevia.sip.ui.call

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import app.calls.RegistrationState2
import app.calls2.CallHandler
import app.lifecycle.ActivityTracker
import app.lifecycle.SipCore
import app.sip.SipAccount
import com.lanmevia.sip.service.SipForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Factory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelecomManager.CallRequestMode

/** Issue 13: a call from a number in the local contacts rings under the contact's name. */
@RunWith(RobolectricTestRunner::class)
class CallerNameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val service = Robolectric.buildService(SipForegroundService::class.java)
    private val engine get() = SipCore.callController().linphone

    @After
    fun tearDown() {
        engine.core?.terminateAllCalls()
        service.destroy()
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    private fun noticeText() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .firstOrNull { it.channelId == "sip_incoming_v2" }?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun incomingCallShowsTheContactName() {
        ActivityTracker.activeCount = 0
        runBlocking {
            SipCore.contacts.dao.insert(CallHandler(0, "Anna Petrova", "200", "", "", null))
            SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw"))
        }
        service.create()
        idleUntil { engine.accountsFlow.value.values.firstOrNull()?.state == RegistrationState2.OK }
        shadowOf(app.getSystemService(TelecomManager::class.java)).setCallRequestMode(CallRequestMode.ALLOW_ALL)

        engine.core!!.receiveCall(Factory.instance().createAddress("sip:200@sip.example"))
        val callId = { engine.currentCall.value?.callId ?: "" }
        idleUntil { noticeText() == "Anna Petrova" && SipCore.sessionStore.connections[callId()]?.callerDisplayName?.contains("Anna Petrova") == true }
        assertEquals("Anna Petrova", noticeText())
        assertEquals(true, SipCore.sessionStore.connections[callId()]!!.callerDisplayName.contains("Anna Petrova"))
    }
}
