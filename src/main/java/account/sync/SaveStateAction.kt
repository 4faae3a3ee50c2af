/*
 * Saves one account through the repository, setting verificationConfirmed only when the account is
 * not new.
 */
package account.sync

import app.model.Account
import app.sip.*

internal class SaveStateAction(
    private val settings: Account,
    private val viewModel: CloudSaveViewModel,
) {
    suspend fun invoke() {
        viewModel.repository.saveAccount(
            settings.copy(verificationConfirmed = !settings.isNew),
        )
    }
}
