/*
 * Applies manager.accounts to a started core by running AccountCleanupRunnable with id 1, then
 * idles the main looper so the work it posted finishes before the core is read. The same manager
 * and core are used twice. First come one complete account and one without a username, and only
 * the complete one reaches the core. Then that account is disabled, and the core's accounts, auth
 * info and accountsFlow all empty.
 */
package app.calls

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accounts.Account2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The engine's account apply (the account reload's kind 17) over the linphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountApplyTest {
    @Test
    fun enabledCompleteAccountsAreAddedAndDisabledOnesRemoved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = VoipManager(context, NetworkMonitor(context))
        val core = manager.factory.createCore("", "", context).also { it.start() }
        manager.core = core
        val account = Account2(id = 1, username = "1001", domain = "pbx.example", password = "secret", transport = SipTransport.UDP)
        // The second account has no username, so it is not complete and stays out of the core.
        manager.accounts = listOf(account, account.copy(id = 2, username = ""))
        // Without idling the main looper below, the assertions would still see the core as it was
        // before this run.
        AccountCleanupRunnable(manager, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sip:1001@pbx.example"), core.accountList.map { it.params.identityAddress?.asStringUriOnly() })
        // The only added account also becomes the core's default account.
        assertSame(core.accountList[0], core.defaultAccount)
        // The auth info is looked up with a null realm by username and domain, matching the
        // account's fields.
        assertNotNull(core.findAuthInfo(null, "1001", "pbx.example"))

        manager.accounts = listOf(account.copy(enabled = false))
        AccountCleanupRunnable(manager, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, core.accountList.size)
        assertNull(core.findAuthInfo(null, "1001", "pbx.example"))
        // Removing the last account also leaves no entry in the status map published on
        // accountsFlow.
        assertEquals(emptyMap<Long, AccountStatus>(), manager.accountsFlow.value)
    }
}
