package app.crm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.crm2.Translations
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        await { find { "Saved" in it.texts } != null } // the CRM's message, in the shell's snackbar
    }

    @Test
    fun anUnreachableCrmShowsItsError() {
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
        await { find { Translations.russian.nav.clients in it.texts } != null }
        check(find { "Clients" in it.texts } == null)
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("AIza-new")) // the first key's, Gemini's
        click(find { Translations.russian.settings.rotate in it.texts })
        await { "geminiApiKey" in crm.rotatedKeys }
    }

    private fun open(item: String) {
        signIn()
        click(find { "More" in it.texts })
        await { find { it.tag == item } != null }
        click(item)
    }

    private fun field(tag: String) = find { it.tag == tag }?.config?.getOrNull(SemanticsProperties.EditableText)?.text
}
