package app.settings

import app.calls2.BlfKeyEntity
import app.calls2.BlfKeyEntityDao
import kotlinx.coroutines.flow.map
import namespace.model.AccountExtra

class BlfKeyRepository(val dao: BlfKeyEntityDao) {
    fun observeAll() = dao.observeAll().map { it.map { r -> AccountExtra(r.sortOrder, r.id, r.accountId, r.number, r.label) } }
    /**
     * An id of 0 means a new row, so the insert result is returned. Otherwise the existing id is
     * returned.
     */
    suspend fun save(k: AccountExtra) = if (k.id == 0L) dao.insert(BlfKeyEntity(k.id, k.accountId, k.number, k.label, k.position))
        else { dao.update(BlfKeyEntity(k.id, k.accountId, k.number, k.label, k.position)); k.id }

    /** The keys of every account, as [observeAll] gives them; the engine follows [updates]. */
    val updates get() = observeAll()

    /** The keys of every account, as [observeAll] gives them. */
    fun observeBlfKeys() = observeAll()

    /** Stores [key] as [save] does. */
    suspend fun saveKey(key: AccountExtra) = save(key)

    /** Deletes the key row [id] that the editor dropped. */
    suspend fun resolveOrphans(id: Long) = dao.delete(id)
}
