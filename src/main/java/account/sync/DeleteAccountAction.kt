/*
 * Deletes one account. With no cloud key in its rawUri, only the local row is removed, inside a
 * Room transaction. Otherwise the cloud delete runs, a failure's message becomes the view model's
 * error, and the cloud accounts are pulled again either way.
 */
package account.sync

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.calls2.DeleteAccountBlock
import app.db.ChannelHolder
import app.dialer.ui.extractExtraKey
import app.log.LogHolder
import app.model.Account
import app.sip.*

internal class DeleteAccountAction(
    private val settings: Account,
    private val viewModel: CloudSaveViewModel,
) {
    suspend fun invoke() {
        val remoteId = extractExtraKey(settings.rawUri)
        if (remoteId == null) {
            // Без ключа — удаление только из локальной базы
            val dao = viewModel.repository.dao as ChannelHolder
            (dao.db as RoomDatabase).withTransaction(DeleteAccountBlock(settings.id, 3, dao))
            return
        }

        // Cleared first, so an earlier error is not left showing after this delete succeeds.
        viewModel.syncStatus.value = null

        viewModel.extraSync.deleteRemote(remoteId)
            .onFailure { e ->
                LogHolder.logger.log()
                val message = e.message ?: "Не удалось удалить учётку на сервере"
                viewModel.syncStatus.value = message
            }
        // The stored cloud accounts follow the cloud's, so one deleted there (or gone already) leaves.
        viewModel.extraSync.pull(viewModel.repository)
    }
}
