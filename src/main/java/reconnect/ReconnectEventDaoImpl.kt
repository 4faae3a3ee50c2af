package reconnect

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.dialer.ui.QueryUtil
import dao.InsertAdapter
import dao.SqlStatement
import journal.ReconnectEventDao
import journal.ReconnectEventEntity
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
            insertAdapter.insertAndReturnId(event).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    })

    override suspend fun recent(limit: Int): List<ReconnectEventEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT id, at, reason, detail, livedMs, net, screenOn, liveCalls FROM reconnect_events ORDER BY at DESC LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        return CoroutinesRoom.execute(database, false, null, Callable {
            val c = QueryUtil.query(database, query, false)
            try {
                val list = ArrayList<ReconnectEventEntity>(c.count)
                while (c.moveToNext()) {
                    list.add(
                        ReconnectEventEntity(
                            c.getLong(0), c.getLong(1), c.getString(2), if (c.isNull(3)) null else c.getString(3),
                            c.getLong(4), c.getString(5), if (c.isNull(6)) null else c.getInt(6) != 0, c.getInt(7),
                        ),
                    )
                }
                list
            } finally {
                c.close()
                query.release()
            }
        })
    }

    override suspend fun pruneBefore(cutoffEpochMs: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = pruneStatement.acquire()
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
                pruneStatement.release(statement)
            }
        })
    }
}
