package com.lanmevia.sip.ui.call

import android.app.Application
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.calls.CallState
import app.calls.RegistrationState2
import app.lifecycle.SipCore
import app.sip.SipAccount
import com.lanmevia.sip.service.SipForegroundService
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

/** Issue 8: a dialed number goes out through the engine stand-in and Telecom to the call screen, whose hang-up ends it. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val service = Robolectric.buildService(SipForegroundService::class.java)

    @After
    fun tearDown() {
        service.destroy()
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun dialedNumberOpensTheCallScreenWhoseHangUpEndsTheCall() {
        runBlocking { SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw")) }
        service.create()
        val engine = SipCore.callController().linphone
        idleUntil { engine.accountsFlow.value.values.firstOrNull()?.state == RegistrationState2.OK }
        shadowOf(app.getSystemService(TelecomManager::class.java)).setCallRequestMode(CallRequestMode.ALLOW_ALL)

        SipCore.callController().dialNumber("200", null)
        idleUntil { engine.currentCall.value?.state == CallState.OUTGOING_PROGRESS }
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, screen).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertEquals(listOf("200", "OUTGOING_PROGRESS"), texts.take(2))

        nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Hang up" }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { activity.isFinishing }
        assertNull(engine.core!!.currentCall)
        assertTrue(activity.isFinishing)
    }
}
