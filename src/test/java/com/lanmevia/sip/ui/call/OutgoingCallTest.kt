/*
 * Places outgoing calls from an account registered through SipForegroundService, with Telecom set
 * to accept every call request, then opens CallActivity from the intent the dial actually started.
 * Each test dials 200, either from the home dialer's Compose fields or through dialNumber. It then
 * drives the call screen's controls by their semantics: hang-up, a blind transfer through the
 * transfer sheet and its dialog, mute, speaker routing, DTMF and hold. The far end's answer is
 * simulated with remoteAnswer, and results are checked on the core's call and on the Telecom
 * connection that SipCore keeps.
 */
package com.lanmevia.sip.ui.call

import android.app.Application
import android.os.Looper
import android.telecom.Connection
import android.telecom.TelecomManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calls.CallState
import app.screens.HomeTabs
import app.feature.LocaleStrings
import app.calls.RegistrationState2
import app.lifecycle.SipCore
import app.sip.SipAccount
import com.lanmevia.sip.service.SipForegroundService
import com.lanmevia.sip.ui.nodes
import com.lanmevia.sip.ui.tap
import com.lanmevia.sip.ui.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelecomManager.CallRequestMode
import org.robolectric.shadows.ShadowDialog
import org.linphone.core.AudioDevice
import org.linphone.core.Call

/** A dialed number goes out through the engine stand-in and Telecom to the call screen, whose buttons act on the call. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The service is built but not created here; register creates it and tearDown destroys it.
     */
    private val service = Robolectric.buildService(SipForegroundService::class.java)

    @After
    fun tearDown() {
        service.destroy()
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Returns after 100 rounds even if done never held, leaving the assertion that follows to
        // report the failure.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    /** A registered account, calls allowed by Telecom. */
    private fun register() {
        runBlocking { SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw")) }
        service.create()
        val engine = SipCore.callController().linphone
        idleUntil { engine.accountsFlow.value.values.firstOrNull()?.state == RegistrationState2.OK }
        // ALLOW_ALL makes the shadow TelecomManager accept the app's call requests.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setCallRequestMode(CallRequestMode.ALLOW_ALL)
    }

    /** The call screen the dial started, once the call is in progress. */
    private fun openCallScreen(): CallActivity {
        val engine = SipCore.callController().linphone
        idleUntil { engine.currentCall.value?.state == CallState.OUTGOING_PROGRESS }
        // This is the intent the app itself started, so the activity is built with the same extras
        // the dial put in it.
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Dials 200 from a registered account and opens the call screen the dial starts. */
    private fun dialAndOpenCallScreen(): CallActivity {
        register()
        SipCore.callController().dialNumber("200", null)
        return openCallScreen()
    }

    @Test
    fun numberTypedOnTheHomeDialerIsCalled() {
        register()
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        home.setContent { Column { HomeTabs(null) } } // home opens on its DIALER tab
        shadowOf(Looper.getMainLooper()).idle()
        // Types into the field tagged dialer-number through its SetText action, as a keyboard
        // would.
        nodes(home).first { it.config.getOrNull(SemanticsProperties.TestTag) == "dialer-number" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("200"))
        shadowOf(Looper.getMainLooper()).idle()
        // The dialer's button, after the tabs (whose dial tab may read the same).
        nodes(home).last { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == LocaleStrings.current().dialButton }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // An en-US device gets the English call texts, the call's state among them.
        assertEquals(listOf("200", "Calling…"), texts(openCallScreen()).take(2))
    }

    @Test
    fun dialedNumberOpensTheCallScreenWhoseHangUpEndsTheCall() {
        val activity = dialAndOpenCallScreen()
        assertEquals(listOf("200", LocaleStrings.current().calling), texts(activity).take(2))

        tap(activity, "Hang up")
        idleUntil { activity.isFinishing }
        // By the time the screen is finishing, the core holds no current call.
        assertNull(SipCore.callController().linphone.core!!.currentCall)
        assertTrue(activity.isFinishing)
    }

    /** The call's Telecom connection is active while talking and disconnected and dropped right after the hang-up. */
    @Test
    fun telecomConnectionFollowsTheCall() {
        val activity = dialAndOpenCallScreen()
        val core = SipCore.callController().linphone.core!!
        // single() fails unless the dial produced exactly one Telecom connection.
        val connection = SipCore.sessionStore.connections.values.single()
        // remoteAnswer simulates the far end picking up.
        core.remoteAnswer(core.currentCall!!)
        idleUntil { connection.state == Connection.STATE_ACTIVE }
        assertEquals(Connection.STATE_ACTIVE, connection.state)
        tap(activity, "Hang up")
        idleUntil { connection.state == Connection.STATE_DISCONNECTED }
        assertEquals(Connection.STATE_DISCONNECTED, connection.state)
        // The disconnected connection is removed from the map, not only marked as disconnected.
        assertTrue(SipCore.sessionStore.connections.isEmpty())
    }

    /** The call screen's transfer sheet hands the talking call on to a dialed number now (blind transfer). */
    @Test
    fun blindTransferFromTheCallScreen() {
        val activity = dialAndOpenCallScreen()
        val core = SipCore.callController().linphone.core!!
        val call = core.currentCall!!
        core.remoteAnswer(call)
        idleUntil { call.state == Call.State.StreamsRunning }
        val strings = LocaleStrings.current()
        tap(activity, strings.transfer)
        // Picks the sheet's option for typing a target number.
        tap(activity, "Dial a number")
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "transfer_number" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("300"))
        shadowOf(Looper.getMainLooper()).idle()
        // last is used because the sheet's confirm button shares the Transfer label with the
        // screen control tapped above.
        nodes(activity).last { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == strings.transfer }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The choice appears in a dialog, which has its own window, so that window's decor view is
        // searched instead of the activity's.
        nodes(activity, dialog).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == strings.transferBlind }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { activity.isFinishing }
        assertEquals("sip:300@sip.example", call.transferTarget)
        // The transferred call ends here, so no call is left in the core.
        assertEquals(0, core.callsNb)
    }

    @Test
    fun callScreenMutesRoutesToSpeakerSendsDtmfAndHolds() {
        val activity = dialAndOpenCallScreen()
        val core = SipCore.callController().linphone.core!!
        val call = core.currentCall!!
        core.remoteAnswer(call)
        idleUntil { call.state == Call.State.StreamsRunning }

        // tap drains the looper, so each effect can be checked right after its tap.
        tap(activity, "Mute")
        assertTrue(call.microphoneMuted)
        tap(activity, "Speaker")
        assertEquals(AudioDevice.Type.Speaker, call.outputAudioDevice?.type)
        tap(activity, "Keypad")
        // Keypad opened the digit pad, and its 5 key sends one DTMF tone.
        tap(activity, "5")
        assertEquals("5", call.sentDtmfs)
        tap(activity, "Hold")
        assertEquals(Call.State.Paused, call.state)
    }
}
