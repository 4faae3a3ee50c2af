/*
 * Saves an account by syncing it remotely first, then writing it locally under the returned key.
 * It updates the view model's busy and error state around the work. When the remote sync fails,
 * the state gets the error and nothing is written.
 */
package account.sync

import app.account.TestFailedException
import app.data.Account2
import app.dialer.ui.extractExtraKey
import app.sip.*
import kotlinx.coroutines.flow.update

internal class AccountSaveTask(
    val viewModel: AccountViewModel,
    val existingRemote: String?,
    val account: Account2,
    val forceRefresh: Boolean,
    val onDone: () -> Unit,
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(busy = true) }

        val extra = viewModel.extraSync
        // A known remote key selects the overload that updates that remote entry; without one a
        // new entry is synced.
        val result = if (existingRemote != null)
            extra.sync(existingRemote, account, forceRefresh)
        else
            extra.sync(account, forceRefresh)

        // A TestFailedException fills testFailure; any other error fills error, with a fixed
        // fallback text when the message is null.
        result.onFailure { e ->
            viewModel.uiState.update {
                when (e) {
                    is TestFailedException -> it.copy(busy = false, testFailure = e.failure)
                    else -> it.copy(busy = false, error = e.message ?: "Не удалось сохранить")
                }
            }
            return
        }

        val syncKey = result.getOrThrow()
        // The stored extra is the sync key with the "extra:" prefix, which is the form
        // findByRemoteKey looks up.
        val key = "extra:" + syncKey
        val repo = viewModel.repository
        var newId: Long? = null

        // Upsert: if a row with this remote key already exists, resolve to its PK
        val existingId = repo.findByRemoteKey(key)?.id
        // If a row with this key already exists, its id replaces the account's own id, so that row
        // is overwritten.
        newId = repo.saveAccount(account.copy(id = existingId ?: account.id, extra = key))
        if (existingId != null) {
            val formerId = viewModel.accountId
            // Example: editing account 5 while the key already belongs to row 9 deletes row 5, but
            // only if row 5 has no remote key of its own.
            if (formerId != 0L && existingId != formerId) {
                val former = repo.getAccountById(formerId)
                if (former != null && extractExtraKey(former.extra) == null) {
                    repo.dao.delete(former.id)
                }
            }
        }

        // push pending rows
        if (newId != null) viewModel.syncPendingAccounts(newId)
        // The pull runs after the local writes and the row push.
        extra.pull(repo)

        viewModel.uiState.update { it.copy(busy = false) }
        onDone()
    }
}
