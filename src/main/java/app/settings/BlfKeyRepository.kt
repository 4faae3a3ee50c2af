package app.settings

import app.calls2.BlfKeyEntity
import app.calls2.BlfKeyEntityDao
import kotlinx.coroutines.flow.map
import namespace.model.AccountExtra

class BlfKeyRepository(val dao: BlfKeyEntityDao) {
    fun observeAll() = dao.observeAll().map { it.map { r -> AccountExtra(r.sortOrder, r.rowId, r.accountId, r.number, r.label) } }
    /**
     * A rowId of 0 means a new row, so the insert result is returned. Otherwise the existing rowId
     * is returned.
     */
    suspend fun save(k: AccountExtra) = if (k.rowId == 0L) dao.insert(BlfKeyEntity(k.sortOrder, k.rowId, k.accountId, k.number, k.label))
        else { dao.update(BlfKeyEntity(k.sortOrder, k.rowId, k.accountId, k.number, k.label)); k.rowId }
}
