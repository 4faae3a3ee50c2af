package app.crm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthMessages
import app.crm2.Translations
import app.feature.LocaleStrings
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.auth.DeviceKeys

/** Signed in, from the launcher: the More routes — business card, profile sharing, CRM settings — against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class CrmMoreTest : SignedInCrm() {
    @After
    fun forgetLanguage() {
        kotlinx.coroutines.runBlocking { ApplicationProvider.getApplicationContext<android.content.Context>().crmDataStore.edit { it.clear() } }
    }

    @Test
    fun theSavedBusinessCardIsReloaded() {
        open("more-business-cards")
        await { find { it.tag == "card-name" } != null }
        type("card-name", "Ana Lopez")
        type("card-job-title", "Owner")
        type("card-features", "Wifi\nTerrace")
        click("card-save")
        await { find { it.tag == "more-business-cards" } != null }
        click("more-business-cards")
        await { field("card-name") == "Ana Lopez" }
        await { field("card-job-title") == "Owner" && field("card-features") == "Wifi\nTerrace" }
    }

    @Test
    fun sharingTheProfileChangesItsSharing() {
        open("more-profile")
        await { find { it.tag == "profile-email" && it.texts.any { t -> "user@example.com" in t } } != null }
        type("profile-share-input", "bob@example.com")
        click("profile-add")
        await { find { it.tag == "profile-shared" } != null }
        click("profile-save")
        await { crm.profileSharedWith == listOf("bob@example.com") }
    }

    @Test
    fun theLanguageChangesTheCrmTextsAndAKeyIsRotated() {
        open("more-settings")
        await { find { it.tag == "language-ru" } != null }
        click("language-ru")
        await { find { Translations.russian.nav.clients in it.texts } != null }
        check(find { "Clients" in it.texts } == null)
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("AIza-new")) // the first key's, Gemini's
        click(find { Translations.russian.settings.rotate in it.texts })
        await { "geminiApiKey" in crm.rotatedKeys }
    }

    @Test
    @Config(shadows = [DeviceKeys::class])
    fun theProfileAddsRenamesAndDeletesAPasskey() {
        val text = AuthMessages.forLocale("en")
        open("more-profile")
        await { find { text.addPasskey in it.texts } != null }
        click(find { text.addPasskey in it.texts })
        await { find { it.tag == "passkeys-row" } != null }
        click("passkeys-rename-button")
        // The stand-in names a new key "Passkey".
        await { find { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Passkey" } != null }
        find { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Passkey" }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Work phone"))
        await { find { text.save in it.texts }?.config?.contains(SemanticsProperties.Disabled) == false }
        click(find { text.save in it.texts })
        await { find { "Work phone" in it.texts } != null } // the row, reloaded from the stand-in
        click("passkeys-delete-button")
        await { find { text.delete in it.texts && it.tag == null } != null }
        click(find { text.delete in it.texts && it.tag == null })
        await { find { it.tag == "passkeys-row" } == null }
        check(find { it.tag == "passkeys-section" } != null)
    }

    @Test
    fun russianChosenInSettingsLabelsTheTabsAndTheSignInScreen() {
        open("more-settings")
        await { find { it.tag == "language-ru" } != null }
        click("language-ru")
        await { find { Translations.russian.nav.clients in it.texts } != null }
        repeat(2) { app.get().onBackPressedDispatcher.onBackPressed(); step() }
        // No bundle is Russian: the tabs take the device's (LocaleStrings.current()), not the enum names.
        await { find { it.tag == "home-tab-dialer" }?.texts == listOf(LocaleStrings.current().dialTab) }
        click("sign-out")
        await { find { Translations.russian.signIn in it.texts } != null }
        check(find { Translations.english.signIn in it.texts } == null)
    }

    private fun open(item: String) {
        signIn()
        click(find { "More" in it.texts })
        await { find { it.tag == item } != null }
        click(item)
    }

    private fun field(tag: String) = find { it.tag == tag }?.config?.getOrNull(SemanticsProperties.EditableText)?.text
}
