/*
 * A Room DAO serving both the transcript and channel-test interfaces over one RoomDatabase. Each
 * read acquires a RoomSQLiteQuery, binds its arguments by 1-based index, and runs a TaskCallable
 * through CoroutinesRoom.execute with inTransaction false, then casts the result to a nullable
 * entity.
 */
package app.transcriptdao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.calls2.CallTranscriptEntity
import app.calls2.CredentialsSnapshot
import app.calls2.TargetResolver
import app.calls2.TaskCallable
import sipdata.CallTranscriptDao
import sipdata.ChannelTestDao
import sipdata.executeUpdate
import java.util.concurrent.Callable

/**
 * Room DAO over one table, chosen by kind: 10 `call_transcripts`, any other `channel_tests`.
 */
class DaoHolder(@JvmField val database: RoomDatabase, private val kind: Int) : CallTranscriptDao, ChannelTestDao {
    @JvmField
    val insertAdapter = TargetResolver(database, 6)

    private val purgeStatement = CredentialsSnapshot(database, 4)

    override val db: RoomDatabase get() = database

    /**
     * The insert runs with inTransaction true, and its result is cast to Long.
     */
    override suspend fun insert(transcript: CallTranscriptEntity): Long =
        CoroutinesRoom.execute(database, true, TaskCallable(this, 3, transcript)) as Long

    override suspend fun getByCallId(callId: String): CallTranscriptEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM call_transcripts WHERE callId = ? LIMIT 1", 1)
        query.bindString(1, callId)
        return CoroutinesRoom.execute(database, false, null, TaskCallable(this, 4, query)) as CallTranscriptEntity?
    }

    override suspend fun findAfter(accountId: Long, remoteAddress: String, sinceEpochMs: Long): CallTranscriptEntity? {
        // Returns the earliest matching transcript at or after the cutoff: with starts at 100 and
        // 200 and sinceEpochMs 150, it returns the one at 200.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM call_transcripts WHERE accountId = ? AND remoteAddress = ? AND startedAtEpochMs >= ? ORDER BY startedAtEpochMs LIMIT 1", 3)
        // The bind indexes follow the three placeholders in order, and the count 3 passed to
        // acquire must match them.
        query.bindLong(1, accountId)
        query.bindString(2, remoteAddress)
        query.bindLong(3, sinceEpochMs)
        return CoroutinesRoom.execute(database, false, null, TaskCallable(this, 4, query)) as CallTranscriptEntity?
    }

    override suspend fun purgeBefore(cutoffEpochMs: Long) {
        database.executeUpdate(purgeStatement, cutoffEpochMs)
    }
}
