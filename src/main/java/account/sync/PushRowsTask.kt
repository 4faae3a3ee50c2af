/*
 * Saves each account in list order through the actions' repository, then sets loading to true.
 * Invoking it with a scope simply runs it.
 */
package account.sync

import app.data.Account2
import kotlinx.coroutines.CoroutineScope

class PushRowsTask(val accounts: List<Account2>, val actions: AccountActions) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        accounts.forEach { actions.accountRepository.saveAccount(it) }
        actions.loading.value = true
    }
}
