/*
 * Exercises the More routes after sign-in, each reached through open(item): business card, profile
 * with sharing and passkeys, and CRM settings. The settings tests cover language, key rotation and
 * the lock-screen, transcription and Wi-Fi keep-alive switches. Two more tests cover a CRM
 * connection that fails and a German-locale walk through sign-in, settings and sign-out. Besides
 * the screen, tests read effects elsewhere: CrmServer fields, SipCore's call controller, stores
 * and logs, and Robolectric shadows for activities, services, telecom and the speech recognizer.
 * The @After clears both DataStores so a language or switch chosen in one test does not reach the
 * next.
 */
package app.crm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthMessages
import app.auth.AuthState
import app.auth.TwoFactorStrings
import app.crm2.Translations
import android.os.Bundle
import android.speech.RecognitionSupport
import android.speech.SpeechRecognizer
import android.telecom.TelecomManager
import androidx.compose.ui.state.ToggleableState
import app.calls.RegistrationState2
import app.lifecycle.SipCore
import app.settings.appSettingsDataStore
import app.sip.SipAccount
import com.lanmevia.device.DeviceKeepAliveService
import com.lanmevia.sip.service.SipForegroundService
import com.lanmevia.sip.ui.call.CallActivity
import kotlinx.coroutines.flow.first
import app.feature.LocaleStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.linphone.core.Factory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTelecomManager.CallRequestMode
import wifi.WifiKeepAliveManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.auth.DeviceKeys
import stubs.auth.IdpStandIn

/** Signed in, from the launcher: the More routes — business card, profile sharing, CRM settings and its call switches — against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class CrmMoreTest : SignedInCrm() {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun forgetLanguageAndSwitches() {
        // Both edit calls suspend, so runBlocking lets the JUnit hook finish them before the next
        // test starts.
        kotlinx.coroutines.runBlocking { context.crmDataStore.edit { it.clear() }; context.appSettingsDataStore.edit { it.clear() } }
    }

    @Test
    fun theSavedBusinessCardIsReloaded() {
        open("more-business-cards")
        await { find { it.tag == "card-name" } != null }
        type("card-name", "Ana Lopez")
        type("card-job-title", "Owner")
        // The newline in the features field must survive the save and reload unchanged.
        type("card-features", "Wifi\nTerrace")
        click("card-save")
        // Returning to the More list shows the save finished before the card is opened again.
        await { find { it.tag == "more-business-cards" } != null }
        click("more-business-cards")
        // Reopening the card reads the saved values back; field returns the tagged node's editable
        // text.
        await { field("card-name") == "Ana Lopez" }
        await { field("card-job-title") == "Owner" && field("card-features") == "Wifi\nTerrace" }
    }

    @Test
    fun sharingTheProfileChangesItsSharing() {
        open("more-profile")
        // The profile shows the signed-in user's email before any sharing change is made.
        await { find { it.tag == "profile-email" && it.texts.any { t -> "user@example.com" in t } } != null }
        type("profile-share-input", "bob@example.com")
        click("profile-add")
        await { find { it.tag == "profile-shared" } != null }
        // The server's list is checked only after profile-save; adding an address only shows it as
        // a shared row.
        click("profile-save")
        await { crm.profileSharedWith == listOf("bob@example.com") }
        await { find { "Saved" in it.texts } != null } // the CRM's message, in the shell's snackbar
    }

    @Test
    fun anUnreachableCrmShowsItsError() {
        // Overriding the CRM base URL before sign-in makes the client list load fail; the check
        // accepts an error naming the host or a refused connection.
        System.setProperty(CrmBaseUrl.PROPERTY, "http://127.0.0.1:9") // nothing listens there
        signIn()
        click(find { "Clients" in it.texts })
        await { find { it.texts.any { t -> "127.0.0.1" in t || "refused" in t } } != null }
    }

    @Test
    fun theLanguageChangesTheCrmTextsAndAKeyIsRotated() {
        open("more-settings")
        await { find { it.tag == "language-ru" } != null }
        click("language-ru")
        // Waiting for the Russian clients label shows the switch took effect; the English label
        // must then be gone.
        await { find { Translations.russian.nav.clients in it.texts } != null }
        check(find { "Clients" in it.texts } == null)
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("AIza-new")) // the first key's, Gemini's
        click(find { Translations.russian.settings.rotate in it.texts })
        // The server records the rotated key under its name.
        await { "geminiApiKey" in crm.rotatedKeys }
    }

    /** The lock-screen switches turned off: the call screen no longer turns the screen on, and the call path reads all three off. */
    @Test
    fun theLockScreenSwitchesReachTheCallScreen() {
        open("more-settings")
        // One toggle per switch turns each one off, as the wait below expects.
        for (tag in listOf("lock_wake_screen", "lock_show_caller", "lock_answer_unlocked")) toggle(tag)
        // Waits on the call controller's preferences, where the call path reads these switches,
        // not on the screen.
        await { SipCore.callController().preferences().run { !lockWakeScreen && !lockShowCaller && !lockAnswerUnlocked } }
        val call = Robolectric.buildActivity(CallActivity::class.java).create()
        // With lockWakeScreen off, the created CallActivity has not asked to turn the screen on.
        assertFalse(shadowOf(call.get()).turnScreenOn)
        call.destroy()
    }

    /** Transcription switched on: an answered call reaches the recognizer, and once ended it is in the call log with its transcript. */
    @Test
    fun theTranscriptionSwitchTranscribesACall() {
        open("more-settings")
        toggle("transcription_enabled")
        await { SipCore.callController().preferences().transcriptionEnabled }
        // The recognizer shadow reports on-device recognition as available before the call starts.
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        val engine = SipCore.callController().linphone
        // An account saved in the client lets the service below register it; the next wait needs
        // state OK.
        kotlinx.coroutines.runBlocking { SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw")) }
        val service = Robolectric.buildService(SipForegroundService::class.java).create()
        await { engine.accountsFlow.value.values.firstOrNull()?.state == RegistrationState2.OK }
        // ALLOW_ALL lets Robolectric's TelecomManager accept the incoming call request.
        shadowOf(context.getSystemService(TelecomManager::class.java)).setCallRequestMode(CallRequestMode.ALLOW_ALL)
        engine.core!!.receiveCall(Factory.instance().createAddress("sip:200@sip.example"))
        // The elvis to an empty string keeps this check false while there is no current call.
        await { SipCore.sessionStore.connections.containsKey(engine.currentCall.value?.callId ?: "") }
        val callId = engine.currentCall.value!!.callId
        // Answering through the session store's connection, as the telecom path would.
        SipCore.sessionStore.connections[callId]!!.onAnswer()
        await { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Russian installed on the device is reported as supported; the recognizer then gets its
        // intent.
        recognizer.triggerSupportResult(RecognitionSupport.Builder().setInstalledOnDeviceLanguages(listOf("ru-RU")).build())
        await { recognizer.lastRecognizerIntent != null }
        // One recognition result, whose text becomes the call's transcript.
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Hello from 200")) })
        // Ending the call is what lets its log entry be written with the transcript.
        engine.core!!.currentCall!!.terminate()
        await { kotlinx.coroutines.runBlocking { SipCore.callLog.dao.observeAll().first() }.any { it.hasTranscript } }
        // The transcript text is looked up by the same call id in SipCore.history.
        assertEquals("Hello from 200", kotlinx.coroutines.runBlocking { SipCore.history.dao.getByCallId(callId) }?.text)
        service.destroy()
    }

    /** The Wi-Fi keep-alive switch: off is stored, on starts the device keep-alive which takes the Wi-Fi lock, off again stops it and the lock goes. */
    @Test
    fun theWifiKeepAliveSwitchTakesAndReleasesTheWifiLock() {
        open("more-settings")
        toggle("wifi_keep_alive_enabled")
        // Read with a default of true, so false means the switch wrote off.
        assertFalse(context.getSharedPreferences("lanmevia_device_prefs", 0).getBoolean("wifi_keep_alive_enabled", true))
        // The switch state is read from a child's ToggleableState, not from any text.
        await { find { it.tag == "wifi_keep_alive_enabled" }!!.children.any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off } }
        toggle("wifi_keep_alive_enabled")
        val keepAlive = DeviceKeepAliveService::class.java.name
        // nextStartedService removes started intents one at a time, and first skips others until
        // the keep-alive service's intent.
        val started = generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == keepAlive }
        // The service is built from the captured intent and started, which is what takes the Wi-Fi
        // lock.
        val service = Robolectric.buildService(DeviceKeepAliveService::class.java, started).create().startCommand(0, 1)
        assertTrue(WifiKeepAliveManager.wifiLock!!.isHeld)
        await { find { it.tag == "wifi_keep_alive_enabled" }!!.children.any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        toggle("wifi_keep_alive_enabled")
        // any removes stop intents until it finds the keep-alive service's.
        assertTrue(generateSequence { shadowOf(context).nextStoppedService }.any { it.component?.className == keepAlive })
        service.destroy()
        // After destroy the manager holds no lock at all.
        assertNull(WifiKeepAliveManager.wifiLock)
    }

    /**
     * The tag sits on a row, so the click goes to its first child with an OnClick action, after
     * waiting for the row.
     */
    private fun toggle(tag: String) {
        await { find { it.tag == tag } != null }
        click(find { it.tag == tag }!!.children.first { it.config.contains(SemanticsActions.OnClick) })
    }

    @Test
    @Config(shadows = [DeviceKeys::class])
    fun theProfileAddsRenamesAndDeletesAPasskey() {
        // English AuthMessages supply the button and dialog texts the test finds.
        val text = AuthMessages.forLocale("en")
        open("more-profile")
        await { find { text.addPasskey in it.texts } != null }
        click(find { text.addPasskey in it.texts })
        await { find { it.tag == "passkeys-row" } != null }
        click("passkeys-rename-button")
        // The stand-in names a new key "Passkey".
        await { find { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Passkey" } != null }
        find { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Passkey" }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Work phone"))
        // Save is clicked only once it is enabled, after the name has changed.
        await { find { text.save in it.texts }?.config?.contains(SemanticsProperties.Disabled) == false }
        click(find { text.save in it.texts })
        await { find { "Work phone" in it.texts } != null } // the row, reloaded from the stand-in
        click("passkeys-delete-button")
        // The confirm button is the untagged node with the delete text; the row's own delete
        // button is tagged.
        await { find { text.delete in it.texts && it.tag == null } != null }
        click(find { text.delete in it.texts && it.tag == null })
        await { find { it.tag == "passkeys-row" } == null }
        // The section itself stays after its last passkey is removed.
        check(find { it.tag == "passkeys-section" } != null)
    }

    /**
     * On a German device the passkey button reads English (it has no German text) and the TOTP step
     * German; Russian chosen in the settings labels the tabs and, at once, home's sign-out; signed out, the sign-in
     * screen, its passkey button and the TOTP step and its wrong-code message read Russian.
     */
    @Test
    fun russianChosenInSettingsLabelsTheTabsAndTheSignInScreen() {
        val device = java.util.Locale.getDefault()
        // The default locale is global to the JVM, so the device's is restored in finally.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val activity = app.setup().get()
            await { activity.viewModel.authState.value != AuthState.LOADING }
            check(find { LocaleStrings.english().texts[37] in it.texts } != null)
            type("login-email", "tom@example.com")
            type("login-password", "t0tp-pass")
            click("login-submit")
            // The TOTP step's title is the German one.
            await { find { TwoFactorStrings.localizedStrings.getValue("de").title in it.texts } != null }
            // A code from IdpStandIn for "tom-secret" at the current time, which the sign-in
            // accepts.
            type("mfa-code", IdpStandIn.totp("tom-secret", System.currentTimeMillis()))
            click("mfa-submit")
            await { find { it.tag == "home" } != null }
            click(find { "More" in it.texts })
            await { find { it.tag == "more-settings" } != null }
            click("more-settings")
            await { find { it.tag == "language-ru" } != null }
            click("language-ru")
            await { find { Translations.russian.nav.clients in it.texts } != null }
            // Two back presses leave settings and More for home, with step() after each.
            repeat(2) { app.get().onBackPressedDispatcher.onBackPressed(); step() }
            // No bundle is Russian: the tabs take the device's (LocaleStrings.current()), not the enum names.
            await { find { it.tag == "home-tab-dialer" }?.texts == listOf(LocaleStrings.current().dialTab) }
            await { find { it.tag == "sign-out" }?.texts == listOf(Translations.russian.nav.signOut) }
            // Signing out with Russian chosen keeps the sign-in screen in Russian.
            click("sign-out")
            await { find { Translations.russian.signIn in it.texts } != null }
            check(find { Translations.english.signIn in it.texts } == null)
            check(find { AuthMessages.forLocale("ru").signInButton in it.texts } != null)
            type("login-email", "tom@example.com")
            type("login-password", "t0tp-pass")
            click("login-submit")
            await { find { TwoFactorStrings.russian().title in it.texts } != null }
            // Whichever of "000000" and "111111" differs from the current code is entered, so the
            // code is always wrong.
            type("mfa-code", if (IdpStandIn.totp("tom-secret", System.currentTimeMillis()) == "000000") "111111" else "000000")
            click("mfa-submit")
            // The wrong-code message is the Russian one.
            await { find { it.tag == "mfa-error" }?.texts == listOf(TwoFactorStrings.russian().wrongCode) }
        } finally {
            java.util.Locale.setDefault(device)
        }
    }

    /**
     * Signs in, opens More and clicks the entry tagged item once it shows.
     */
    private fun open(item: String) {
        signIn()
        click(find { "More" in it.texts })
        await { find { it.tag == item } != null }
        click(item)
    }

    /**
     * Null when no node has the tag or the node has no editable text.
     */
    private fun field(tag: String) = find { it.tag == tag }?.config?.getOrNull(SemanticsProperties.EditableText)?.text
}
