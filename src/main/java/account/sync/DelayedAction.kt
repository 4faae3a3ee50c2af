/*
 * Saves the account locally without any remote sync, stores the pending rows under the returned
 * id, then calls onDone.
 */
package account.sync

import app.data.Account2

internal class DelayedAction(val viewmodel: AccountViewModel, val account: Account2, val onDone: () -> Unit) {
    suspend fun run() {
        val result = viewmodel.repository.saveAccount(account)

        viewmodel.syncPendingAccounts(result)
        onDone()
    }
}
