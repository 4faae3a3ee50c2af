package accountlist

import account.sync.AccountRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.map.ContactCardContent
import kotlinx.coroutines.launch

/** The account list's view model: its rows ([CloudSaveViewModel.accounts]) and the stored accounts. */
typealias AccountsViewModel = account.sync.CloudSaveViewModel

/** The account rows of [entries] (ContactCardContent kind 4): the switch stores the account turned on or off, a tap on its menu hands the row to [onOpen]. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.accountEntries(entries: MutableState<*>, onOpen: Function1<*, *>, viewModel: AccountsViewModel) {
    val open = onOpen as (AccountRow) -> Unit
    items((entries.value as List<*>).filterIsInstance<AccountRow>()) { row ->
        val toggle = { viewModel.viewModelScope.launch { viewModel.repository.saveAccount(row.account.copy(enabled = !row.account.enabled)) }; Unit }
        ContactCardContent(row, toggle, { open(row) }, 4).invoke(this)
    }
}
