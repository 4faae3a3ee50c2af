/*
 * Checks that user-facing texts pick their language when they are read: Robolectric's qualifiers
 * switch the device locale between assertions, and every label, error message or CRM string is
 * looked up again after the switch. Settings labels and error messages follow the device language
 * and fall back to English for German. The CRM strings in BrandLookupRepository follow a language
 * applied through applyInterfaceLanguage instead.
 */
package app.locale

import androidx.test.core.app.ApplicationProvider
import app.crm.CrmApiClient
import app.crm2.Translations
import app.feature.ErrorStrings
import app.lookup.BrandLookupRepository
import auth.AuthRepository
import app.settings.DtmfTxMethod
import app.settings.VibrationPattern
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleSelectionTest {
    @Test
    fun settingsLabelsFollowTheDeviceLanguage() {
        // Both enums are read again after each switch, so this passes only if label is resolved
        // when read, not fixed when the enum class is first loaded.
        RuntimeEnvironment.setQualifiers("hr")
        assertEquals("Automatski (RFC 2833)", DtmfTxMethod.AUTO.label)
        RuntimeEnvironment.setQualifiers("ja")
        assertEquals("ダブル", VibrationPattern.DOUBLE.label)
        // A language without a table gets the English one.
        RuntimeEnvironment.setQualifiers("de")
        assertEquals("Inband (in the audio)", DtmfTxMethod.INBAND.label)
    }

    @Test
    fun errorMessagesTakeRussianPresetOrEnglishFallback() {
        RuntimeEnvironment.setQualifiers("ru")
        assertEquals("Что-то пошло не так. Попробуйте ещё раз.", ErrorStrings.getErrorStrings().messages[0])
        RuntimeEnvironment.setQualifiers("de")
        assertEquals("Something went wrong. Try again.", ErrorStrings.getErrorStrings().messages[0])
    }

    @Test
    fun crmTextsFollowTheStoredInterfaceLanguageOverTheDevice() {
        RuntimeEnvironment.setQualifiers("ru")
        // Built while the device is Russian, before any interface language is applied, so the
        // first check covers the device-language path.
        val vm = BrandLookupRepository(CrmApiClient(AuthRepository(ApplicationProvider.getApplicationContext())))
        assertEquals(Translations.russian.nav.signOut, vm.uiStrings().nav.signOut)
        // After this call the Georgian table wins even though the qualifiers still say Russian.
        vm.applyInterfaceLanguage("ka")
        assertEquals(Translations.georgian.nav.signOut, vm.strings.nav.signOut)
        // The state write is announced on Compose's main dispatcher: run it, or the dispatcher stays
        // blocked for the next test's screens once another test has started Compose.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }
}
