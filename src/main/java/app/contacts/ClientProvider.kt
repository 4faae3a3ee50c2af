/*
 * Reads and inserts contact rows through Room. It offers a flow that re-runs its query whenever
 * contacts changes, a one-shot read, and an insert run inside a transaction.
 */
package app.contacts

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.calls2.AccountListCallable
import app.calls2.CallHandler
import app.calls2.TargetResolver
import kotlinx.coroutines.flow.Flow
import sipdata.ContactDao
import java.util.concurrent.Callable

/**
 * Room DAO over `contacts`, ordered by name.
 */
class ClientProvider(@JvmField val database: RoomDatabase) : ContactDao {
    /**
     * Kind 5 selects the contacts insert statement.
     */
    private val insertAdapter = TargetResolver(database, 5)

    @Suppress("UNCHECKED_CAST")
    override fun observeAll(): Flow<List<CallHandler>> {
        // NOCASE sorts "anna" before "Bob", whereas plain ordering puts uppercase letters first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM contacts ORDER BY name COLLATE NOCASE", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("contacts"), AccountListCallable(this, query, 0) as Callable<List<CallHandler>>)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<CallHandler> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM contacts ORDER BY name COLLATE NOCASE", 0)
        return CoroutinesRoom.execute(database, false, null, AccountListCallable(this, query, 1)) as List<CallHandler>
    }

    /**
     * setTransactionSuccessful runs only after the insert returns, so a thrown constraint error
     * ends the transaction with a rollback. The result is the new row's id.
     */
    override suspend fun insert(contact: CallHandler): Long = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            insertAdapter.insertAndReturnId(contact).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    })
}
