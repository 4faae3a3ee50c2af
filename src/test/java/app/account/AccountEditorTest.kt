/*
 * Robolectric tests that sign in, open the accounts tab and drive the account editor through
 * Compose semantics nodes. They then check SipCore's stored accounts, the SipAccountsServer's
 * lists and the recorded service starts and stops. SipCore is process-wide, so each test first
 * clears its cached and injected repositories and installs one for this application. Afterwards it
 * destroys the services it built, wipes the database and closes the server. The server's lists are
 * keyed by the user's sub or by a token, and cloud rows land locally with remoteKey set to extra:
 * plus the row id.
 */
package app.account

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calls.RegistrationState2
import app.crm.SignedInCrm
import app.lifecycle.SipCore
import app.sip.SipAccount
import com.lanmevia.sip.service.SipForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import auth.AuthRepository
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.accounts.SipAccountsServer
import stubs.auth.IdpStandIn

/** Signed in, from the launcher: home's ACCOUNTS tab, its editor and the list against the SIP accounts stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountEditorTest : SignedInCrm() {
    /**
     * The server is created with the instance and its URL is published at once, so sync code that
     * reads the property during a test reaches this server; clean clears the property.
     */
    private val accounts = SipAccountsServer().also { System.setProperty(ExtraSync.BASE_URL_PROPERTY, it.baseUrl) }
    /**
     * Services created from recorded start intents, kept so that clean can destroy them.
     */
    private val services = mutableListOf<ServiceController<SipForegroundService>>()

    /** SipCore keeps the AuthRepository it made first in the JVM: this test's app signs in to its own. */
    @Before
    fun useThisAppsSignIn() {
        repo(null)
        SipCore.install(ApplicationProvider.getApplicationContext(), AuthRepository(ApplicationProvider.getApplicationContext()))
    }

    /**
     * Writes both private repository fields of SipCore by reflection; passing null clears them.
     */
    private fun repo(repo: AuthRepository?) = listOf("cachedRepo", "injectedRepo")
        .forEach { SipCore::class.java.getDeclaredField(it).apply { isAccessible = true }.set(SipCore, repo) }

    /** SipCore outlives the test: the service goes, and the stored accounts and keys with it. */
    @After
    fun clean() {
        repo(null)
        services.forEach { it.destroy() }
        // Clears every table on the IO dispatcher, removing the accounts and keys stored during
        // this test.
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
        System.clearProperty(ExtraSync.BASE_URL_PROPERTY)
        accounts.close()
    }

    @Test
    fun theFirstAddedAccountStartsTheServiceAndDeletingItStopsIt() {
        openAccounts()
        // Clicks the clickable sibling of the node showing Token, not the Token node itself.
        click(find { "Token" in it.texts }!!.let { token -> token.parent!!.children.first { it.id != token.id && SemanticsActions.OnClick in it.config } })
        fill("Имя для отображения", "Office")
        fill("Пользователь (SIP)", "101")
        fill("Домен / SIP-сервер", "pbx.example")
        fill("Пароль", "secret")
        click(save())
        await { find { "Office" in it.texts } != null }
        // single fails unless exactly one enabled account was stored; its SIP URI joins the
        // username and domain.
        val stored = runBlocking { SipCore.getClient().getEnabledAccounts() }.single()
        assertEquals("sip:101@pbx.example", stored.sipUri())

        // The stored account brings the service up, which hands it to the engine.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric only records startService, so the service is created here from the recorded
        // intent.
        await { shadowOf(app).peekNextStartedService() != null }
        services += Robolectric.buildService(SipForegroundService::class.java, shadowOf(app).nextStartedService).create()
        val engine = SipCore.callController().linphone
        // Waits until the engine reports this account as registered.
        await { engine.accountsFlow.value[stored.id]?.state == RegistrationState2.OK }
        // Drains earlier stop records so that the wait below sees only the stop caused by the
        // delete.
        while (shadowOf(app).nextStoppedService != null) Unit
        delete("Office")
        await { shadowOf(app).nextStoppedService?.component?.className == SipForegroundService::class.java.name }
    }

    @Test
    fun theUsersCloudAccountIsListedAndLeavesOnceDeleted() {
        // Seeds one cloud account under the signed-in user's sub.
        accounts.accounts[IdpStandIn.User("ana@example.com", "s3cret-pass").sub] = mutableListOf(JSONObject().put("id", "7").put("label", "Remote").put("host", "pbx.example").put("username", "103"))
        openAccounts()
        delete("Remote")
        await { find { "Remote" in it.texts } == null }
        // Deleting the cloud row also leaves no local account.
        assertTrue(runBlocking { SipCore.getClient().accounts.first() }.isEmpty())
    }

    /** The token's accounts stay through a later pull of the user's cloud, which still drops the user's deleted row. */
    @Test
    fun aTokenAddsTheAccountsItHolds() {
        val own = mutableListOf(JSONObject().put("id", "7").put("label", "Remote").put("host", "pbx.example").put("username", "103"))
        accounts.accounts[IdpStandIn.User("ana@example.com", "s3cret-pass").sub] = own
        accounts.accounts["tok-1"] = mutableListOf(JSONObject().put("id", "8").put("label", "Shared").put("host", "pbx.example").put("username", "104"))
        openAccounts()
        await { runBlocking { SipCore.getClient().accounts.first() }.any { it.remoteKey == "extra:7" } } // the first pull landed
        click(button("Token"))
        fill("Токен / JSON / sip-адрес", "tok-wrong")
        // The add button is found by its content description; the wrong token must show the
        // failure text before the right one is tried.
        click(find { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Добавить по QR или токену") })
        await { find { "Не получилось" in it.texts } != null }
        fill("Токен / JSON / sip-адрес", "tok-1")
        click(find { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Добавить по QR или токену") })
        await { find { "Shared" in it.texts } != null }
        click(button("Сохранить"))
        await { runBlocking { SipCore.getClient().accounts.first() }.any { it.displayName == "Shared" } }
        // Empties the user's own cloud list and pulls again: Remote is dropped, while Shared,
        // added by token, survives.
        own.clear()
        runBlocking { SipCore.cache.pull(SipCore.getClient()) }
        assertEquals(listOf("Shared"), runBlocking { SipCore.getClient().accounts.first() }.map { it.displayName })
    }

    @Test
    fun signingOutStopsTheService() {
        store(SipAccount(displayName = "Office", username = "101", domain = "pbx.example", password = "pw"))
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Drains earlier stop records, as in the first test.
        while (shadowOf(app).nextStoppedService != null) Unit
        click("sign-out")
        await { shadowOf(app).nextStoppedService?.component?.className == SipForegroundService::class.java.name }
    }

    @Test
    fun anEditedAccountFailingTheLiveTestIsSavedToTheCloudAnyway() {
        // A .invalid domain never resolves, so the live registration test fails.
        val id = store(SipAccount(displayName = "Office", username = "101", domain = "registrar.invalid", password = "pw"))
        openAccounts()
        edit("Office")
        tick("На все устройства (через Nubexa)")
        fill("Имя для отображения", "Front desk")
        click(save())
        await { find { "Проверка не пройдена" in it.texts } != null }
        // Nothing reaches the server before the failure is confirmed.
        assertTrue(accounts.accounts.values.flatten().isEmpty())
        click(button("Сохранить всё равно"))
        await { find { "Front desk" in it.texts } != null }
        val cloud = accounts.accounts.values.single().single()
        // The uploaded row carries the edited label with the original host and user, and the local
        // account links to it by remoteKey.
        assertEquals(listOf("Front desk", "registrar.invalid", "101"), listOf("label", "host", "username").map(cloud::getString))
        assertEquals("extra:" + cloud.getString("id"), runBlocking { SipCore.getClient().getAccountById(id) }!!.remoteKey)
    }

    @Test
    fun aBlfKeyIsAddedToTheAccount() {
        val id = store(SipAccount(displayName = "Office", username = "101", domain = "pbx.example", password = "pw"))
        openAccounts()
        edit("Office")
        click(button("Добавить BLF-клавишу"))
        fill("Номер / линия (напр. 101 или sip:101@dom)", "102")
        fill("Название клавиши (напр. «Приёмная»)", "Reception")
        click(button("Сохранить")) // the dialog's
        await { find { "Reception · 102" in it.texts } != null }
        click(save())
        // The editor closes once the account and its key are saved ("Accounts" also labels the home tab).
        await { runBlocking { SipCore.accountStore.observeBlfKeys().first() }.isNotEmpty() }
        // single fails unless exactly one BLF key exists; that key belongs to the edited account.
        val key = runBlocking { SipCore.accountStore.observeBlfKeys().first() }.single()
        assertEquals(listOf(id, "102", "Reception"), listOf(key.accountId, key.number, key.label))
    }

    @Test
    fun localAndCloudAccountsAreDeleted() {
        accounts.accounts[IdpStandIn.User("ana@example.com", "s3cret-pass").sub] = mutableListOf(JSONObject().put("id", "7").put("label", "Cloud").put("host", "registrar.invalid").put("username", "102"))
        store(SipAccount(displayName = "Office", username = "101", domain = "pbx.example", password = "pw"))
        openAccounts()
        await { runBlocking { SipCore.getClient().accounts.first() }.any { it.remoteKey == "extra:7" } } // the first pull landed
        delete("Office")
        await { find { "Office" in it.texts } == null }
        // Deleting Office leaves only the cloud account stored locally.
        assertEquals(listOf("Cloud"), runBlocking { SipCore.getClient().accounts.first() }.map { it.displayName })
        delete("Cloud") // shown once Office is gone: the tab's list shows one card
        // The cloud delete reaches the server, so no list holds a row.
        await { accounts.accounts.values.flatten().isEmpty() }
    }

    /**
     * Returns what saveAccount returns, which the tests use as the account id.
     */
    private fun store(account: SipAccount) = runBlocking { SipCore.getClient().saveAccount(account) }

    /**
     * The clickable node whose texts are exactly name; throws when there is none.
     */
    private fun card(name: String) = find { it.texts == listOf(name) && SemanticsActions.OnClick in it.config }!!

    private fun edit(name: String) {
        await { find { name in it.texts } != null }
        // Clicks the card child showing Edit, then waits for the editor's heading.
        click(card(name).children.first { "Edit" in it.texts })
        await { find { "Учётка" in it.texts } != null }
    }

    private fun delete(name: String) {
        await { find { name in it.texts } != null }
        click(card(name).children.first { "Delete" in it.texts })
    }

    /** The editor's save button (an icon). */
    private fun save() = find { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Сохранить") }

    /**
     * Signs in and switches to the accounts tab, waiting until Accounts is shown.
     */
    private fun openAccounts() {
        signIn()
        click("home-tab-accounts")
        await { find { "Accounts" in it.texts } != null }
    }

    /** The clickable node showing [text]. */
    private fun button(text: String) = find { text in it.texts && SemanticsActions.OnClick in it.config }

    /** Types [value] into the editor's text field labelled [label]. */
    private fun fill(label: String, value: String) {
        // Waits for the editable field with that label, then sets its text through the SetText
        // action rather than by typing keys.
        await { find { label in it.texts && SemanticsActions.SetText in it.config } != null }
        find { label in it.texts && SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        await { true }
    }

    /** Ticks the editor's checkbox labelled [label] (the checkbox stands before its text). */
    private fun tick(label: String) {
        val text = find { it.texts == listOf(label) }!!
        val row = text.parent!!.children
        // The checkbox is taken as the sibling just before the label; a label that comes first in
        // its row gives index -1 and throws.
        click(row[row.indexOfFirst { it.id == text.id } - 1])
        await { true }
    }
}
