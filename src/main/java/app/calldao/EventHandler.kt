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
import app.dialer.ui.QueryUtil
import kotlinx.coroutines.flow.Flow
import sipdata.CallLogDao
import sipdata.ConnSampleDao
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
        val query = RoomSQLiteQuery.acquire("SELECT * FROM call_log ORDER BY startedAtEpochMs DESC", 0)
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

    override fun observeSince(accountId: Long, sinceEpochMs: Long): Flow<List<ConnSampleEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT id, accountId, identity, atEpochMs, up, state, sipCode, transport FROM conn_samples WHERE accountId = ? AND atEpochMs >= ? ORDER BY atEpochMs", 2)
        query.bindLong(1, accountId)
        query.bindLong(2, sinceEpochMs)
        return CoroutinesRoom.createFlow(database, false, arrayOf("conn_samples"), Callable {
            val cursor = QueryUtil.query(database, query, false)
            try {
                val list = ArrayList<ConnSampleEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        ConnSampleEntity(
                            cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getLong(3),
                            cursor.getInt(4) != 0, cursor.getString(5), cursor.getInt(6), cursor.getString(7),
                        ),
                    )
                }
                list
            } finally {
                cursor.close()
            }
        })
    }

    override suspend fun pruneBefore(cutoffEpochMs: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = updateStatement.acquire()
            statement.bindLong(1, cutoffEpochMs)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateStatement.release(statement)
            }
        })
    }
}
