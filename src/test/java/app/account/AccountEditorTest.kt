package app.account

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calls.RegistrationState2
import app.crm.SignedInCrm
import app.lifecycle.SipCore
import app.sip.SipAccount
import com.lanmevia.sip.service.KeepAliveAlarmReceiver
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.accounts.SipAccountsServer

/** Signed in, from the launcher: home's ACCOUNTS tab, its editor and the list against the SIP accounts stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountEditorTest : SignedInCrm() {
    private val accounts = SipAccountsServer().also { System.setProperty(ExtraSync.BASE_URL_PROPERTY, it.baseUrl) }
    private val services = mutableListOf<ServiceController<SipForegroundService>>()

    /** SipCore keeps the AuthRepository it made first in the JVM: this test's app signs in to its own. */
    @Before
    fun useThisAppsSignIn() {
        repo(null)
        SipCore.install(ApplicationProvider.getApplicationContext(), AuthRepository(ApplicationProvider.getApplicationContext()))
    }

    private fun repo(repo: AuthRepository?) = listOf("cachedRepo", "injectedRepo")
        .forEach { SipCore::class.java.getDeclaredField(it).apply { isAccessible = true }.set(SipCore, repo) }

    /** SipCore outlives the test: the service goes, and the stored accounts and keys with it. */
    @After
    fun clean() {
        repo(null)
        services.forEach { it.destroy() }
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
        System.clearProperty(ExtraSync.BASE_URL_PROPERTY)
        accounts.close()
    }

    @Test
    fun anAddedAccountIsListedAndRegistered() {
        openAccounts()
        click(find { "Token" in it.texts }!!.let { token -> token.parent!!.children.first { it.id != token.id && SemanticsActions.OnClick in it.config } })
        fill("Имя для отображения", "Office")
        fill("Пользователь (SIP)", "101")
        fill("Домен / SIP-сервер", "pbx.example")
        fill("Пароль", "secret")
        click(save())
        await { find { "Office" in it.texts } != null }
        val stored = runBlocking { SipCore.getClient().getEnabledAccounts() }.single()
        assertEquals("sip:101@pbx.example", stored.sipUri())

        // The keep-alive alarm's tick brings the service up, which hands the account to the engine.
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.sendBroadcast(Intent(app, KeepAliveAlarmReceiver::class.java).setAction("com.lanmevia.sip.KEEPALIVE_TICK"))
        await { shadowOf(app).peekNextStartedService() != null }
        services += Robolectric.buildService(SipForegroundService::class.java, shadowOf(app).nextStartedService).create()
        val engine = SipCore.callController().linphone
        await { engine.accountsFlow.value[stored.id]?.state == RegistrationState2.OK }
    }

    @Test
    fun anEditedAccountFailingTheLiveTestIsSavedToTheCloudAnyway() {
        val id = store(SipAccount(displayName = "Office", username = "101", domain = "registrar.invalid", password = "pw"))
        openAccounts()
        edit("Office")
        tick("На все устройства (через Nubexa)")
        fill("Имя для отображения", "Front desk")
        click(save())
        await { find { "Проверка не пройдена" in it.texts } != null }
        assertTrue(accounts.accounts.values.flatten().isEmpty())
        click(button("Сохранить всё равно"))
        await { find { "Front desk" in it.texts } != null }
        val cloud = accounts.accounts.values.single().single()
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
        await { find { "Accounts" in it.texts } != null }
        val key = runBlocking { SipCore.accountStore.observeBlfKeys().first() }.single()
        assertEquals(listOf(id, "102", "Reception"), listOf(key.accountId, key.number, key.label))
    }

    @Test
    fun localAndCloudAccountsAreDeleted() {
        openAccounts()
        store(SipAccount(displayName = "Office", username = "101", domain = "pbx.example", password = "pw"))
        val remote = runBlocking { SipCore.cache.sync(SipAccount(username = "102", domain = "registrar.invalid"), force = true) }.getOrThrow()
        store(SipAccount(displayName = "Cloud", username = "102", domain = "registrar.invalid", remoteKey = "extra:$remote"))
        delete("Office")
        await { find { "Office" in it.texts } == null }
        assertEquals(listOf("Cloud"), runBlocking { SipCore.getClient().accounts.first() }.map { it.displayName })
        delete("Cloud") // shown once Office is gone: the tab's list shows one card
        await { accounts.accounts.values.flatten().isEmpty() }
    }

    private fun store(account: SipAccount) = runBlocking { SipCore.getClient().saveAccount(account) }

    private fun card(name: String) = find { it.texts == listOf(name) && SemanticsActions.OnClick in it.config }!!

    private fun edit(name: String) {
        await { find { name in it.texts } != null }
        click(card(name).children.first { "Edit" in it.texts })
        await { find { "Учётка" in it.texts } != null }
    }

    private fun delete(name: String) {
        await { find { name in it.texts } != null }
        click(card(name).children.first { "Delete" in it.texts })
    }

    /** The editor's save button (an icon). */
    private fun save() = find { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Сохранить") }

    private fun openAccounts() {
        signIn()
        click("home-tab-accounts")
        await { find { "Accounts" in it.texts } != null }
    }

    /** The clickable node showing [text]. */
    private fun button(text: String) = find { text in it.texts && SemanticsActions.OnClick in it.config }

    /** Types [value] into the editor's text field labelled [label]. */
    private fun fill(label: String, value: String) {
        await { find { label in it.texts && SemanticsActions.SetText in it.config } != null }
        find { label in it.texts && SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        await { true }
    }

    /** Ticks the editor's checkbox labelled [label] (the checkbox stands before its text). */
    private fun tick(label: String) {
        val text = find { it.texts == listOf(label) }!!
        val row = text.parent!!.children
        click(row[row.indexOfFirst { it.id == text.id } - 1])
        await { true }
    }
}
