package account.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ExtraSync
import app.calls.SipEngine
import app.dialer.ui.extractExtraKey
import app.lifecycle.SipCore
import app.model.Account
import app.settings.SipAccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CloudSaveViewModel : ViewModel() {
    val repository: SipAccountRepository = SipCore.getClient()
    val extraSync: ExtraSync = SipCore.cache
    /**
     * Emits only the repository list. The engine flow is combined just so the list is re-emitted
     * whenever it changes. Starts empty and stays active for 5 s after the last collector leaves.
     */
    val cloudSaveState: StateFlow<List<Account>> = combine(
        repository.accounts,
        (SipCore.settingsStore.linphone as SipEngine).accountsFlow,
    ) { accounts, _ -> accounts }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // The list opens with the user's cloud accounts in place of the stored cloud rows.
    init {
        viewModelScope.launch { extraSync.pull(repository) }
    }

    /** Сообщение об ошибке удаления учётки на сервере; null — сообщения нет. */
    val syncStatus: MutableStateFlow<String?> = MutableStateFlow(null)

    /** [syncStatus] только для чтения. */
    val syncStatusFlow: StateFlow<String?> = syncStatus.asStateFlow()

    /** The account list's rows: each stored account with the engine's status for it and its cloud key. */
    internal val accounts: StateFlow<List<AccountRow>> = combine(
        repository.accounts,
        (SipCore.settingsStore.linphone as SipEngine).accountsFlow,
    ) { accounts, states -> accounts.map { AccountRow(it, states[it.id], extractExtraKey(it.remoteKey)) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The list's error ([syncStatusFlow]). */
    val error: StateFlow<String?> get() = syncStatusFlow

    fun dismissError() {
        syncStatus.value = null
    }

    /** A tap on a row: stores the account with [SaveStateAction]. */
    internal fun selectAccount(row: AccountRow) {
        viewModelScope.launch { SaveStateAction(row.account, this@CloudSaveViewModel).invoke() }
    }

    /** Deletes the row's account, locally or in the cloud ([DeleteAccountAction]). */
    internal fun removeAccount(row: AccountRow) {
        viewModelScope.launch { DeleteAccountAction(row.account, this@CloudSaveViewModel).invoke() }
    }
}
