package com.lanmevia.sip.ui.call

import android.Manifest
import android.app.Application
import android.net.Uri
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.content.Intent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Looper
import android.speech.RecognitionSupport
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.datastore.preferences.core.edit
import android.telecom.Connection
import android.app.KeyguardManager
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import app.calls.CallState
import app.feature.LocaleStrings
import app.calls.RegistrationState2
import app.lifecycle.ActivityTracker
import app.calls2.CallHandler
import app.lifecycle.SipCore
import app.settings.SettingsKeys
import app.settings.appSettingsDataStore
import app.screens.HomeTabs
import app.sip.SipAccount
import kotlinx.coroutines.flow.first
import com.lanmevia.sip.service.SipForegroundService
import com.lanmevia.sip.ui.tap
import com.lanmevia.sip.ui.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Factory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTelecomManager.CallRequestMode

/** An incoming call from the engine stand-in rings with its notice and Telecom connection. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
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

    private fun notice() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .firstOrNull { it.channelId == "sip_incoming_v2" }

    /** A registered account and a contact "Anna Petrova" on 200, then a call from 200 that rings: its notice and Telecom connection. */
    @Before
    fun ring() {
        ActivityTracker.activeCount = 0 // no screen shown: activities of other test classes never stopped
        runBlocking {
            SipCore.contacts.dao.insert(CallHandler(0, "Anna Petrova", "200", "", "", null))
            SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw", ringtoneUri = OFFICE_RINGTONE))
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(OFFICE_RINGTONE)), ShadowMediaPlayer.MediaInfo(1000, 0))
        service.create()
        idleUntil { engine.accountsFlow.value.values.firstOrNull()?.state == RegistrationState2.OK }
        shadowOf(app.getSystemService(TelecomManager::class.java)).setCallRequestMode(CallRequestMode.ALLOW_ALL)

        engine.core!!.receiveCall(Factory.instance().createAddress("sip:200@sip.example"))
        idleUntil { notice() != null && SipCore.sessionStore.connections.containsKey(engine.currentCall.value?.callId ?: "") }
        val call = engine.currentCall.value!!
        assertEquals(CallState.INCOMING_RECEIVED, call.state)
        assertEquals(Connection.STATE_RINGING, SipCore.sessionStore.connections[call.callId]?.state)
        assertNotNull(notice()!!.fullScreenIntent)
    }

    /** The caller's number is a local contact's: the notice and the Telecom connection name it. */
    @Test
    fun ringsUnderTheContactsName() {
        val connection = { SipCore.sessionStore.connections[engine.currentCall.value!!.callId]!! }
        idleUntil { notice()!!.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Anna Petrova" && "Anna Petrova" in connection().callerDisplayName }
        assertEquals("Anna Petrova", notice()!!.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        assertTrue("Anna Petrova" in connection().callerDisplayName)
    }

    /** The caller has no ringtone of their own, so the account's rings. */
    @Test
    fun theAccountsRingtoneRings() {
        idleUntil { SipCore.sessionStore.mediaPlayer != null }
        assertEquals(DataSource.toDataSource(app, Uri.parse(OFFICE_RINGTONE)), shadowOf(SipCore.sessionStore.mediaPlayer).dataSource)
    }

    /** The notice's Answer action opens the call screen, which answers the call; a name lookup's refresh landing after the answer rings no more. */
    @Test
    fun answeredFromTheNoticesAnswerAction() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val ringing = engine.currentCall.value!!
        val screen = shadowOf(notice()!!.actions.first { it.title == "Answer" }.actionIntent).savedIntent
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup()
        idleUntil { engine.currentCall.value?.state == CallState.STREAMS_RUNNING && notice() == null }
        assertEquals(CallState.STREAMS_RUNNING, engine.currentCall.value?.state)
        assertEquals(null, notice())
        SipCore.sessionStore.showIncomingCall(ringing, true, true) // as LookupCallerNameJob does once its check has passed
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, null, null), listOf(notice(), SipCore.sessionStore.ringingCallId, SipCore.sessionStore.mediaPlayer))
        activity.pause().stop().destroy()
    }

    /** The caller gives up while the app's workers are busy, before its incoming event is handled: no ring, notice or Telecom connection, and a missed call in the log. */
    @Test
    fun aCallEndedBeforeItsEventIsHandledIsAMissedCallOnly() {
        engine.core!!.terminateAllCalls()
        idleUntil { notice() == null && SipCore.sessionStore.connections.isEmpty() }
        val workers = Runtime.getRuntime().availableProcessors().coerceAtLeast(2) // Dispatchers.Default's threads
        val held = CountDownLatch(workers)
        val busy = CountDownLatch(1)
        repeat(workers) { CoroutineScope(Dispatchers.Default).launch { held.countDown(); busy.await() } }
        try {
            assertTrue(held.await(5, TimeUnit.SECONDS))
            val call = engine.core!!.receiveCall(Factory.instance().createAddress("sip:201@sip.example"))!!
            idleUntil { engine.currentCall.value?.remoteAddress?.contains("201") == true }
            call.terminate()
        } finally {
            busy.countDown()
        }
        val log = SipCore.callLog.dao.observeAll()
        fun missed() = runBlocking { log.first() }.firstOrNull { "201" in it.remoteAddress }
        idleUntil { missed() != null }
        assertEquals(listOf("MISSED", "MISSED"), listOf(missed()?.direction, missed()?.status))
        assertEquals(listOf(null, null, null), listOf(notice(), SipCore.sessionStore.ringingCallId, SipCore.sessionStore.mediaPlayer))
        assertTrue(SipCore.sessionStore.connections.isEmpty())
    }

    /** The call screen opened from the notice answers by its Answer control. */
    @Test
    fun answeredFromTheCallScreensAnswerControl() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(CallActivity::class.java, shadowOf(notice()!!.fullScreenIntent).savedIntent).setup()
        idleUntil { "Answer" in texts(activity.get()) }
        assertEquals(CallState.INCOMING_RECEIVED, engine.currentCall.value?.state)
        tap(activity.get(), "Answer")
        idleUntil { engine.currentCall.value?.state == CallState.STREAMS_RUNNING }
        assertEquals(CallState.STREAMS_RUNNING, engine.currentCall.value?.state)
        activity.pause().stop().destroy()
    }

    /** Declined from the notice: the call ends and its Telecom connection is disconnected and dropped at once. */
    @Test
    fun declinedFromTheNotice() {
        val connection = SipCore.sessionStore.connections[engine.currentCall.value!!.callId]!!
        val decline: Notification.Action = notice()!!.actions.first { it.title == LocaleStrings.current().cancel }
        decline.actionIntent.send()
        idleUntil { engine.core!!.callsNb == 0 && notice() == null && connection.state == Connection.STATE_DISCONNECTED }
        assertEquals(0, engine.core!!.callsNb)
        assertEquals(null, notice())
        assertEquals(Connection.STATE_DISCONNECTED, connection.state)
        assertTrue(SipCore.sessionStore.connections.isEmpty())
    }

    /** An answered call is recorded while it can be transcribed; the call screen shows its chip and line, whose Stop ends the recording, and Record starts it again. */
    @Test
    fun callRecordingRunsFromTheCallScreen() {
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        val screen = shadowOf(notice()!!.fullScreenIntent).savedIntent
        val callId = engine.currentCall.value!!.callId
        SipCore.sessionStore.connections[callId]!!.onAnswer()
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup().get()
        idleUntil { "Recorded" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("Recorded", "\u23fa Recording 0:00")))
        tap(activity, "Stop")
        assertEquals(null, SipCore.callController().lastRecordedCallId)
        assertFalse("Recorded" in texts(activity))
        tap(activity, "Record")
        assertEquals(callId, SipCore.callController().lastRecordedCallId)
        assertTrue("Recorded" in texts(activity))
    }

    /** Answered with transcription on, the call screen shows the video toggle, the line quality and the live transcript. */
    @Test
    fun callScreenShowsVideoQualityAndTranscript() {
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        runBlocking { app.appSettingsDataStore.edit { it[SettingsKeys.TRANSCRIPTION_ENABLED] = true } }
        val screen = shadowOf(notice()!!.fullScreenIntent).savedIntent
        SipCore.sessionStore.connections[engine.currentCall.value!!.callId]!!.onAnswer()
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup().get()
        val transcriber = SipCore.callController().callTranscriber // its recognizer stays from an earlier call
        idleUntil { transcriber.recognizer != null && transcriber.currentSession != null }
        val recognizer = shadowOf(transcriber.recognizer)
        recognizer.triggerSupportResult(RecognitionSupport.Builder().setInstalledOnDeviceLanguages(listOf("ru-RU")).build())
        idleUntil { recognizer.lastRecognizerIntent != null }
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Hello from 200")) })
        idleUntil { "Hello from 200" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("Video", "Quality 4.5/5 • loss 0%", "Transcript", "Hello from 200")))
        // The far end takes the video on and off again; the call screen shows it while it runs.
        fun videoShown() = views(activity.window.decorView).any { it is TextureView }
        tap(activity, "Video")
        idleUntil { engine.currentCall.value?.videoActive == true && videoShown() }
        assertTrue(engine.core!!.currentCall!!.currentParams!!.isVideoEnabled && videoShown())
        tap(activity, "Video")
        idleUntil { engine.currentCall.value?.videoActive == false && !videoShown() }
        assertFalse(engine.core!!.currentCall!!.currentParams!!.isVideoEnabled || videoShown())
    }

    private fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

    /** The caller gives up before Telecom asks for the call's connection: the late connection is refused, none is left. */
    @Test
    fun aCallEndedBeforeTelecomTakesItLeavesNoConnection() {
        engine.core!!.terminateAllCalls()
        idleUntil { SipCore.sessionStore.connections.isEmpty() }
        val call = engine.core!!.receiveCall(Factory.instance().createAddress("sip:201@sip.example"))!!
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) { if (SipCore.sessionStore.lastCall?.remoteAddress?.contains("201") != true) looper.runOneTask() }
        call.terminate()
        idleUntil { SipCore.sessionStore.lastCall == null }
        assertTrue(SipCore.sessionStore.connections.isEmpty() && SipCore.sessionStore.pendingKeys.isEmpty())
    }

    /** With "Show the caller" off, a locked device shows who calls neither on the notice's public version nor on the call screen, until it is unlocked. */
    @Test
    fun aLockedDeviceHidesTheCallerWhenShowTheCallerIsOff() {
        engine.core!!.terminateAllCalls()
        idleUntil { notice() == null }
        runBlocking { app.appSettingsDataStore.edit { it[SettingsKeys.LOCK_SHOW_CALLER] = false } }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        engine.core!!.receiveCall(Factory.instance().createAddress("sip:200@sip.example"))
        idleUntil { notice() != null }
        val shown = notice()!!
        assertEquals(Notification.VISIBILITY_PRIVATE, shown.visibility)
        assertEquals(listOf(LocaleStrings.current().incomingCallTitle, null),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { shown.publicVersion.extras.getCharSequence(it)?.toString() })
        val activity = Robolectric.buildActivity(CallActivity::class.java, shadowOf(shown.fullScreenIntent).savedIntent).setup()
        idleUntil { "Answer" in texts(activity.get()) }
        assertTrue(texts(activity.get()).none { "200" in it || "Anna" in it })
        // Unlocked while it still rings, the call screen names the caller.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(false)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idleUntil { texts(activity.get()).any { "200" in it } }
        assertTrue(texts(activity.get()).any { "200" in it } && engine.currentCall.value?.state == CallState.INCOMING_RECEIVED)
        activity.pause().stop().destroy()
        runBlocking { app.appSettingsDataStore.edit { it.remove(SettingsKeys.LOCK_SHOW_CALLER) } }
    }

    /** Answered through Telecom, the call's ongoing notice mutes it, then hangs it up. */
    @Test
    fun ongoingNoticeMutesAndHangsUp() {
        SipCore.sessionStore.connections[engine.currentCall.value!!.callId]!!.onAnswer()
        fun action(name: String) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .flatMap { it.actions?.toList().orEmpty() }.firstOrNull { shadowOf(it.actionIntent).savedIntent.action == name }
        idleUntil { action(SipForegroundService.ACTION_MUTE_CALL) != null }
        action(SipForegroundService.ACTION_MUTE_CALL)!!.actionIntent.send()
        idleUntil { engine.currentCall.value?.muted == true }
        assertEquals(true, engine.core!!.currentCall?.microphoneMuted)

        action(SipForegroundService.ACTION_HANGUP_CALL)!!.actionIntent.send()
        idleUntil { engine.core!!.callsNb == 0 }
        assertEquals(0, engine.core!!.callsNb)
    }

    /** Answered with transcription on, the call's recording reaches the recognizer; once ended it is in the call log with its transcript, shown from home's call log tab. */
    @Test
    fun endedCallIsInTheCallLogWithItsTranscript() {
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        runBlocking { app.appSettingsDataStore.edit { it[SettingsKeys.TRANSCRIPTION_ENABLED] = true } }
        val callId = engine.currentCall.value!!.callId
        SipCore.sessionStore.connections[callId]!!.onAnswer()
        idleUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerSupportResult(RecognitionSupport.Builder().setInstalledOnDeviceLanguages(listOf("ru-RU")).build())
        idleUntil { recognizer.lastRecognizerIntent != null }
        assertEquals("ru-RU", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Hello from 200")) })

        engine.core!!.currentCall!!.terminate()
        val log = SipCore.callLog.dao.observeAll()
        idleUntil { runBlocking { log.first() }.any { it.hasTranscript } }
        val entry = runBlocking { log.first() }.first { it.hasTranscript } // rows of calls other tests ended may come late
        assertEquals(listOf("sip:200@sip.example", "INCOMING", "CONNECTED", "true"),
            listOf(entry.remoteAddress, entry.direction, entry.status, "${entry.hasTranscript}"))
        assertEquals("Hello from 200", runBlocking { SipCore.history.dao.getByCallId(callId) }?.text)

        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent { Column { HomeTabs(null) } }
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen, LocaleStrings.current().recentsTab)
        idleUntil { "sip:200@sip.example" in texts(screen) }
        tap(screen, LocaleStrings.current().transcriptLabel)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue("Hello from 200" in texts(screen, ShadowDialog.getLatestDialog().window!!.decorView))
    }

    private companion object {
        const val OFFICE_RINGTONE = "content://media/internal/audio/media/7"
    }
}
