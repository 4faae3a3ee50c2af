/*
 * Each DAO call wraps its work in a callable tagged with an int and hands it to CoroutinesRoom.
 * The read comes back as a Flow, and each write runs in a Room transaction. Pruning alone binds
 * its cutoff straight into the shared updateStatement.
 */
package app.calldao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.calls2.CallLogEntity
import app.calls2.ConnSampleEntity
import app.calls2.CredentialsSnapshot
import app.calls2.TargetResolver
import app.calls2.TaskCallable
import app.calls2.UpdateTextCallable
import kotlinx.coroutines.flow.Flow
import sipdata.CallLogDao
import sipdata.ConnSampleDao
import sipdata.executeUpdate
import java.util.concurrent.Callable

/**
 * Room DAO over one table, chosen by kind: 21 `call_log`, any other `conn_samples`.
 * [updateStatement] marks a call as transcribed (call_log) or prunes old samples (conn_samples).
 */
class EventHandler(@JvmField val database: RoomDatabase, private val kind: Int) : CallLogDao, ConnSampleDao {
    @JvmField
    val insertAdapter = TargetResolver(database, if (kind == 21) 2 else 3)

    @JvmField
    val updateStatement = CredentialsSnapshot(database, if (kind == 21) 0 else 3)

    override val db: RoomDatabase get() = database

    @Suppress("UNCHECKED_CAST")
    override fun observeAll(): Flow<List<CallLogEntity>> {
        // The query has no bind arguments, so it is acquired with 0, and rows come newest first by
        // start time.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM call_log ORDER BY startedAtEpochMs DESC", 0)
        // The flow watches call_log, so it re-runs the callable and emits a fresh list after every
        // write to that table.
        return CoroutinesRoom.createFlow(database, false, arrayOf("call_log"), TaskCallable(this, 2, query) as Callable<List<CallLogEntity>>)
    }

    override suspend fun insert(entry: CallLogEntity): Long =
        CoroutinesRoom.execute(database, true, TaskCallable(this, 1, entry)) as Long

    override suspend fun updateText(accountId: Long, remoteAddress: String) {
        CoroutinesRoom.execute(database, true, UpdateTextCallable(this, accountId, remoteAddress))
    }

    override suspend fun insert(sample: ConnSampleEntity) {
        CoroutinesRoom.execute(database, true, TaskCallable(this, 5, sample))
    }

    /**
     * Unlike the other writes, this one is not wrapped in CoroutinesRoom.execute.
     */
    override suspend fun pruneBefore(cutoffEpochMs: Long) {
        database.executeUpdate(updateStatement, cutoffEpochMs)
    }
}
