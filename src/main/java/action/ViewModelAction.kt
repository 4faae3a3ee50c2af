package action

import account.sync.AccountSaveTask
import account.sync.AccountViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** An editor action on [holder]; code 3 saves the account to the cloud anyway (forced past a failed live test), then runs [content]. */
class ViewModelAction(private val holder: AccountViewModel, private val code: Int, private val content: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (code == 3) holder.viewModelScope.launch {
            AccountSaveTask(holder, holder.uiState.value.existingRemote, holder.accountState.value, true, content).run()
        }
    }
}
