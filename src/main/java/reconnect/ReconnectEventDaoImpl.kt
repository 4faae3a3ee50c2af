/*
 * Stores reconnect events in Room and deletes old ones. Both DAO methods are suspend functions,
 * and inserts run through CoroutinesRoom.execute inside an explicit transaction.
 */
package reconnect

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import dao.InsertAdapter
import dao.SqlStatement
import journal.ReconnectEventDao
import journal.ReconnectEventEntity
import sipdata.executeUpdate
import java.util.concurrent.Callable

/**
 * Room DAO over `reconnect_events`.
 */
class ReconnectEventDaoImpl(private val database: RoomDatabase) : ReconnectEventDao {
    private val insertAdapter = InsertAdapter(database, 14)
    private val pruneStatement = SqlStatement(database, 21)

    override suspend fun insert(event: ReconnectEventEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            // The transaction is marked successful only once the insert returns its row id. If the
            // insert throws, endTransaction rolls the transaction back.
            insertAdapter.insertAndReturnId(event).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    })

    override suspend fun pruneBefore(cutoffEpochMs: Long) {
        database.executeUpdate(pruneStatement, cutoffEpochMs)
    }
}
