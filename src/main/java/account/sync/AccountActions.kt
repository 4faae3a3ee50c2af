package account.sync

import androidx.lifecycle.ViewModel
import app.data.Account2
import app.lifecycle.SipCore
import app.settings.SipAccountRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The accounts a link brings ([hosts]), stored all at once by [PushRowsTask]; [loading] turns true once they are. */
class AccountActions : ViewModel() {
    val accountRepository: SipAccountRepository = SipCore.getClient()
    val hosts = MutableStateFlow(emptyList<Account2>())
    val loading = MutableStateFlow(false)
}

/** [AccountActions], as the auth callbacks name it. */
typealias AccountUriViewModel = AccountActions
