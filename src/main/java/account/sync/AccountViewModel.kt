/*
 * Holds the edit state of one account: the account itself, its key rows and the cloud-save UI
 * state. When given a non-zero id, it loads that account and its rows once at creation. Save tasks
 * read its repositories and state, and call syncPendingAccounts to store the rows after the
 * account has an id.
 */
package account.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ExtraSync
import app.data.Account2
import app.data.AccountExtra
import app.dialer.ui.extractExtraKey
import app.lifecycle.SipCore
import app.settings.BlfKeyRepository
import app.settings.SipAccountRepository
import app.sip.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountViewModel(
    val accountId: Long = 0,
) : ViewModel() {

    /**
     * All three sources come from SipCore.
     */
    internal val repository: SipAccountRepository = SipCore.getClient()
    internal val blfKeyRepository: BlfKeyRepository = SipCore.accountStore
    internal val extraSync: ExtraSync = SipCore.cache

    /**
     * Starts as a default Account2 until loading finishes, and stays that way for a new account.
     */
    internal val accountState = MutableStateFlow(Account2())
    internal val accountFlow = accountState.asStateFlow()

    internal val rowsState = MutableStateFlow(emptyList<AccountExtra>())
    internal val rows = rowsState.asStateFlow()

    internal val uiState = MutableStateFlow(CloudSaveState())
    internal val uiStateFlow = uiState.asStateFlow()

    /**
     * Ids whose orphaned rows are resolved on the next syncPendingAccounts call.
     */
    internal val pendingIds = mutableSetOf<Long>()

    var lastSyncId: Long = -1

    init {
        // Id 0 means a new account, so nothing is loaded.
        if (accountId != 0L) {
            viewModelScope.launch {
                val acc = repository.getAccountById(accountId)
                if (acc != null) {
                    accountState.value = acc
                    val key = extractExtraKey(acc.extra)
                    // An account that already has a remote key is marked for an update of that
                    // key, and the UI is told a test is needed.
                    if (key != null) uiState.update { it.copy(existingRemote = key, needsTest = true) }
                }
                // Only the first snapshot is taken, filtered to this account and ordered by
                // position; later changes in the repository do not reach rowsState.
                val keys = blfKeyRepository.observeBlfKeys().first()
                    .filter { it.accountId == accountId }
                    .sortedBy { it.position }
                rowsState.value = keys
            }
        }
    }

    // The edit lambdas are one-argument functions over any value (FlagUpdater, SemanticsUpdate, ...).
    fun updateState(block: (Any?) -> Any?) = accountState.update { block(it) as Account2 }

    /** Resolves the pending ids, then stores every row under [newId] with its list index as position. */
    internal suspend fun syncPendingAccounts(newId: Long) {
        pendingIds.forEach { id -> blfKeyRepository.resolveOrphans(id) }
        // Negative row ids are raised to 0, for example -3 becomes 0, and each row's position is
        // rewritten from its current list index.
        rowsState.value.forEachIndexed { index, key ->
            blfKeyRepository.saveKey(key.copy(id = key.id.coerceAtLeast(0), accountId = newId, position = index))
        }
    }
}
