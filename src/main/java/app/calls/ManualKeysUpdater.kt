package app.calls

import namespace.model.AccountExtra

internal class ManualKeysUpdater(
    private val manager: CallController,
    private val keys: List<AccountExtra>,
) {
    suspend fun run() {
        manager.linphone.friendEntries = keys
        manager.linphone.lastError = null
        // Entries are stored even without a core; reload needs one.
        manager.linphone.core?.let { manager.linphone.reloadAccounts(it, manager.linphone.accounts, keys) }
    }
}
