/*
 * Checks SipAccountRepository over a fresh database for each test. A full account must round-trip
 * through save and read, and re-saving with its id must update it in place. replaceAccounts must
 * swap in a remote list while keeping local accounts and the row ids of remote keys that match.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.sip.EmitListContinuation
import app.sip.NatPolicy
import app.sip.SigV4Signer
import app.sip.SipAccount
import com.lanmevia.sip.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SipAccountRepositoryTest {
    private val db = AppDatabase.Companion.build(ApplicationProvider.getApplicationContext<Context>())
    private val repo = SipAccountRepository(db.sipAccountDao())

    @After
    fun close() = db.close()

    @Test
    fun savedAccountReadsBackWhole() = runBlocking {
        val account = SipAccount(
            username = "101", domain = "pbx.example", transport = SigV4Signer.UDP, natPolicy = NatPolicy.STUN,
            mediaEncryption = EmitListContinuation.NONE, blfNumbers = listOf("201", "202"), enabled = false,
        )
        val id = repo.saveAccount(account)
        // The stored account equals the input once its id is filled in, so every field, the BLF
        // list included, survives the write.
        assertEquals(account.copy(id = id), repo.getAccountById(id))
        // Saving with an existing id returns that id again, and after the update
        // getEnabledAccounts holds only this account.
        assertEquals(id, repo.saveAccount(account.copy(id = id, enabled = true)))
        assertEquals(listOf(id), repo.getEnabledAccounts().map { it.id })
    }

    @Test
    fun replaceAccountsKeepsLocalAndUpdatesByRemoteKey() = runBlocking {
        repo.saveAccountList(listOf(SipAccount(username = "local"), SipAccount(username = "a", remoteKey = "cloud:1"), SipAccount(username = "b", remoteKey = "cloud:2")))
        val keptId = repo.findByRemoteKey("cloud:2")!!.id
        // Expected result: local has no remote key and stays, cloud:1 is missing from the new list
        // and goes, cloud:2 is updated in place and keeps keptId, and cloud:3 is added.
        repo.replaceAccounts(listOf(SipAccount(username = "b2", remoteKey = "cloud:2"), SipAccount(username = "c", remoteKey = "cloud:3")), "cloud:")
        val names = repo.accounts.first().associate { it.username to it.id }
        assertEquals(setOf("local", "b2", "c"), names.keys)
        assertEquals(keptId, names["b2"])
    }
}
