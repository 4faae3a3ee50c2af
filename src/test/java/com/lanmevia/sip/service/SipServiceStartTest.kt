/*
 * Drives SipForegroundService, its boot handling and KeepAliveAlarmReceiver through Robolectric
 * against the app's shared SipCore. Each test stores an account, creates the service and drains
 * the main looper while polling the engine's accountsFlow until registration reaches the wanted
 * state. Because SipCore persists across tests, every started service is tracked for teardown and
 * all tables are cleared around each test. Other cases cover the transport fallback after a failed
 * registration, BLF subscriptions surviving a re-registration and a re-save, and which broadcasts
 * start the service or schedule an alarm.
 */
package com.lanmevia.sip.service

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.calls.AccountStatus
import app.calls.RegistrationState2
import app.calls.SipTransport
import app.data.AccountExtra
import app.lifecycle.SipCore
import app.sip.SipAccount
import cognito.StoredTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.TokenStore

/** The SIP service through the manifest components, over the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class SipServiceStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds the controllers created by startService so that tearDown can destroy them and no
     * service keeps registering into the next test.
     */
    private val services = mutableListOf<ServiceController<SipForegroundService>>()

    /** SipCore outlives a test: the services go and the stored accounts with them (also another test class's rows). */
    @Before
    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        runBlocking(Dispatchers.IO) { SipCore.getDatabase().clearAllTables() }
    }

    private fun startService() = Robolectric.buildService(SipForegroundService::class.java).create().also { services += it }

    /**
     * Returns whatever saveAccount returns; the BLF test passes that value as the account id of
     * its keys.
     */
    private fun storeAccount() = runBlocking {
        SipCore.install(app, null)
        SipCore.getClient().saveAccount(SipAccount(displayName = "Office", username = "100", domain = "sip.example", password = "pw"))
    }

    private fun signIn() = runBlocking { TokenStore(app).save(StoredTokens("id", "access", "refresh", "client", "pool", null, null)) }

    /**
     * Polls at most 100 times with 50 ms sleeps, draining the main looper each round so that
     * posted engine callbacks run. On timeout it still returns the current status, so the caller's
     * assertion shows the real state. It reads only the first account's status, since each test
     * stores one account.
     */
    private fun awaitStatus(until: (AccountStatus?) -> Boolean): AccountStatus? {
        val engine = SipCore.callController().linphone
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = engine.accountsFlow.value.values.firstOrNull()
            if (until(status)) return status
            Thread.sleep(50)
        }
        return engine.accountsFlow.value.values.firstOrNull()
    }

    @Test
    fun enabledAccountRegistersAndNotificationShowsIt() {
        storeAccount()
        startService()
        assertEquals(RegistrationState2.OK, awaitStatus { it?.state == RegistrationState2.OK }?.state)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // "android.text" is the key of Notification.EXTRA_TEXT.
        val texts = shadowOf(nm).allNotifications.map { it.extras.getCharSequence("android.text").toString() }
        assertTrue(texts.toString(), texts.any { it.startsWith("sip:100@sip.example") })
    }

    @Test
    fun restartedServiceRegistersAgain() {
        storeAccount()
        // This controller is not added to services because the test destroys it by hand before the
        // second start.
        val first = Robolectric.buildService(SipForegroundService::class.java).create()
        assertEquals(RegistrationState2.OK, awaitStatus { it?.state == RegistrationState2.OK }?.state)
        first.destroy()
        startService()
        assertEquals(RegistrationState2.OK, awaitStatus { it?.state == RegistrationState2.OK }?.state)
        // Registering again after the restart must not leave a second account in the core.
        assertEquals(1, SipCore.callController().linphone.core!!.accountList.size)
    }

    @Test
    fun failedRegistrationFallsBackTlsTcpUdp() {
        storeAccount()
        startService()
        awaitStatus { it?.state == RegistrationState2.OK }
        val engine = SipCore.callController().linphone
        // With the network unreachable each attempt fails, and the wait below lasts until that
        // failure is reported on UDP.
        engine.core!!.isNetworkReachable = false
        engine.refreshRegistrations()
        val status = awaitStatus { it?.transport == SipTransport.UDP.name && it.state == RegistrationState2.FAILED }
        assertEquals(SipTransport.UDP.name, status?.transport)
    }

    @Test
    fun blfKeysStaySubscribedAfterAReRegisterAndASave() {
        val id = storeAccount()
        runBlocking { listOf("201", "202").forEachIndexed { i, n -> SipCore.accountStore.saveKey(AccountExtra(i, 0, id, n, n)) } }
        startService()
        val engine = SipCore.callController().linphone
        val ok = awaitStatus { it?.state == RegistrationState2.OK && engine.subscriptions.size == 2 }!!.lastOkAtEpochMs
        // lastOkAtEpochMs is in milliseconds. The pause lets the next OK carry a strictly larger
        // stamp, so the wait below can tell the two apart.
        Thread.sleep(5)
        engine.refreshRegistrations()
        awaitStatus { it!!.lastOkAtEpochMs > ok }
        assertEquals(setOf("201", "202"), engine.subscriptions.keys)
        // The editor's save stores the keys again, which reloads the engine's subscriptions.
        runBlocking { SipCore.accountStore.observeBlfKeys().first().forEach { SipCore.accountStore.saveKey(it) } }
        // This is a fixed drain rather than a poll, because the expected key set equals the one
        // before the save and there is no change to wait for.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(setOf("201", "202"), engine.subscriptions.keys)
    }

    @Test
    @Config(sdk = [34])
    fun bootStartsTheServiceBelowApi35() {
        val started = { shadowOf(app).allStartedServices.any { it.component?.className == SipForegroundService::class.java.name } }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // Before signIn no tokens are stored, so this boot must start nothing.
        assertFalse("a signed-out user's boot starts no SIP service", started())
        signIn()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(started())
    }

    @Test
    fun bootOnApi35ArmsTheKeepAliveAlarm() {
        storeAccount()
        signIn()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Drains and sleeps only while no alarm is scheduled. After 100 rounds the assertion below
        // reports the missing alarm.
        repeat(100) { if (alarms.scheduledAlarms.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertNotNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun keepAliveTickRestartsAStoppedService() {
        signIn()
        app.sendBroadcast(Intent(app, KeepAliveAlarmReceiver::class.java).setAction("com.lanmevia.sip.KEEPALIVE_TICK"))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService takes the earliest service intent recorded by the shadow application.
        assertEquals(SipForegroundService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
