/*
 * Saves, force-saves, deletes and pulls cloud accounts through ExtraSync, then checks what
 * SipAccountsServer recorded under the id token "token-a" in server.accounts. The server's base
 * URL is put in the ExtraSync.BASE_URL_PROPERTY system property when the test instance is built
 * and cleared after each test. A ServerSocket on loopback acts as a registrar that accepts
 * connections, so the live test passes. A host in the reserved ".invalid" domain never resolves,
 * so its live test fails, and sync then refuses to save unless force is true.
 */
package app.account

import app.sip.SigV4Signer
import app.sip.SipAccount
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.accounts.SipAccountsServer
import java.net.InetAddress
import java.net.ServerSocket

/** Cloud accounts saved, force-saved and deleted through ExtraSync and the stand-in SIP accounts API. */
@RunWith(RobolectricTestRunner::class)
class CloudAccountsTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own server and
     * server.accounts starts empty.
     */
    private val server = SipAccountsServer()
    /**
     * The token "token-a" is the key the server files this client's accounts under, which is why
     * every assertion reads server.accounts.getValue("token-a").
     */
    private val sync = ExtraSync(baseUrl = { "https://api.voip-service.example/sip" }, idToken = { "token-a" })

    /**
     * Runs while the instance is built, before any test method, so the property is already set
     * when sync makes its first request.
     */
    init {
        System.setProperty(ExtraSync.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        // Clearing the property keeps this server's address from reaching later tests in the same
        // JVM.
        System.clearProperty(ExtraSync.BASE_URL_PROPERTY)
        server.close()
    }

    /**
     * Only host and port differ between the tests' drafts; everything else, including "tcp" and
     * user "101", is fixed.
     */
    private fun draft(host: String, port: Int) =
        ExtraAccountDraft("Office", host, port, "tcp", "101", null, "secret", null, true)

    @Test
    fun reachableAccountIsSavedToTheCloud() = runBlocking {
        // Port 0 with a backlog of 1 on loopback gives a free port that accepts TCP connects; use
        // closes the socket after the block.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { registrar ->
            val id = sync.sync(null, draft("127.0.0.1", registrar.localPort), force = false).getOrThrow()
            // single() also fails if anything other than exactly one account was stored.
            val stored = server.accounts.getValue("token-a").single()
            assertEquals(id, stored.getString("id"))
            assertTrue(stored.getJSONObject("lastTest").getBoolean("ok"))
        }
    }

    @Test
    fun failedLiveTestIsRefusedUnlessForced() = runBlocking {
        // The Result's exception is a TestFailedException whose failure records the unreachable
        // host as not ok.
        val refused = sync.sync(null, draft("registrar.invalid", 5060), force = false).exceptionOrNull()
        assertFalse((refused as TestFailedException).failure.ok)
        // Passes whether the token has no entry at all or an empty list, because nothing may be
        // stored.
        assertTrue(server.accounts["token-a"].isNullOrEmpty())

        // The same failing draft with force = true is stored anyway, and sync returns the id the
        // server gave it.
        val id = sync.sync(null, draft("registrar.invalid", 5060), force = true).getOrThrow()
        assertEquals(id, server.accounts.getValue("token-a").single().getString("id"))
    }

    @Test
    fun cloudAccountIsDeleted() = runBlocking {
        // Forcing avoids needing a reachable registrar when the test only needs an account in the
        // cloud.
        val id = sync.sync(null, draft("registrar.invalid", 5060), force = true).getOrThrow()
        sync.deleteRemote(id).getOrThrow()
        // getValue rather than get: the token's list must still exist, just empty after the
        // delete.
        assertTrue(server.accounts.getValue("token-a").isEmpty())
    }

    @Test
    fun aPulledCloudAccountTakesTheCloudsFieldsAndKeepsItsRingtone() = runBlocking {
        val id = sync.sync(null, draft("registrar.invalid", 5060), force = true).getOrThrow()
        val store = app.lifecycle.SipCore.getClient()
        // The first pull puts the cloud account in the store under the key "extra:" followed by
        // its cloud id.
        sync.pull(store).getOrThrow()
        // A local-only field is set on the pulled copy and saved back before the cloud record
        // changes.
        store.saveAccount(store.findByRemoteKey("extra:$id")!!.copy(ringtoneUri = "content://ring"))
        server.accounts.getValue("token-a").single().put("label", "Front desk")
        sync.pull(store).getOrThrow()
        // After the second pull the label comes from the cloud, while the locally set ringtone
        // survives.
        assertEquals(listOf("Front desk", "content://ring"), store.findByRemoteKey("extra:$id")!!.let { listOf(it.displayName, it.ringtoneUri) })
    }

    @Test
    fun storedAccountIsSavedToTheCloudWithItsServer() = runBlocking {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { registrar ->
            val account = SipAccount(
                displayName = "Office", username = "101", domain = "127.0.0.1", password = "secret",
                transport = SigV4Signer.TCP, proxyPort = registrar.localPort,
            )
            // With a stored SipAccount instead of a draft, the assertions show domain stored as
            // host, SigV4Signer.TCP as "tcp" and proxyPort as port.
            val id = sync.sync(account, force = false).getOrThrow()
            val stored = server.accounts.getValue("token-a").single()
            assertEquals(id, stored.getString("id"))
            assertEquals(listOf("127.0.0.1", "tcp", "101"), listOf("host", "transport", "username").map(stored::getString))
            assertEquals(registrar.localPort, stored.getInt("port"))
        }
    }
}
