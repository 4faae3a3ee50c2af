package app.transcriptdao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.calls2.CallTranscriptEntity
import app.calls2.ChannelTestEntity
import app.calls2.CredentialsSnapshot
import app.calls2.TargetResolver
import app.calls2.TaskCallable
import app.dialer.ui.QueryUtil
import kotlinx.coroutines.flow.Flow
import sipdata.CallTranscriptDao
import sipdata.ChannelTestDao
import java.util.concurrent.Callable

/**
 * Room DAO over one table, chosen by kind: 10 `call_transcripts`, any other `channel_tests`.
 */
class DaoHolder(@JvmField val database: RoomDatabase, private val kind: Int) : CallTranscriptDao, ChannelTestDao {
    @JvmField
    val insertAdapter = TargetResolver(database, if (kind == 10) 6 else 4)

    private val purgeStatement = CredentialsSnapshot(database, 4)

    override val db: RoomDatabase get() = database

    override suspend fun insert(transcript: CallTranscriptEntity): Long =
        CoroutinesRoom.execute(database, true, TaskCallable(this, 3, transcript)) as Long

    override suspend fun getByCallId(callId: String): CallTranscriptEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM call_transcripts WHERE callId = ? LIMIT 1", 1)
        query.bindString(1, callId)
        return CoroutinesRoom.execute(database, false, null, TaskCallable(this, 4, query)) as CallTranscriptEntity?
    }

    override suspend fun insert(test: ChannelTestEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            insertAdapter.insertAndReturnId(test).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    })

    override fun observeRecent(limit: Int): Flow<List<ChannelTestEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT id, accountId, identity, server, transport, atEpochMs, ok, quality, dnsMs, resolvedIps, tcpAvgMs, tcpJitterMs, tcpLossPercent, tlsHandshakeMs, tlsCertInfo, sipOptionsAvgMs, sipOptionsJitterMs, sipOptionsLossPercent, sipResponseCode, natType, externalIp, detail FROM channel_tests ORDER BY atEpochMs DESC LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("channel_tests"), Callable {
            val c = QueryUtil.query(database, query, false)
            try {
                val list = ArrayList<ChannelTestEntity>(c.count)
                while (c.moveToNext()) {
                    list.add(
                        ChannelTestEntity(
                            c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4),
                            c.getLong(5), c.getInt(6) != 0, c.getString(7), c.getLong(8), c.getString(9),
                            c.getLong(10), c.getLong(11), c.getInt(12), c.getLong(13), c.getString(14),
                            c.getLong(15), c.getLong(16), c.getInt(17), c.getInt(18), c.getString(19),
                            c.getString(20), c.getString(21),
                        ),
                    )
                }
                list
            } finally {
                c.close()
            }
        })
    }

    override suspend fun purgeBefore(cutoffEpochMs: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = purgeStatement.acquire()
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
                purgeStatement.release(statement)
            }
        })
    }
}
