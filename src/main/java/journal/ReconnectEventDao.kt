package journal

/** The reconnect journal, newest first. */
interface ReconnectEventDao {
    suspend fun insert(event: ReconnectEventEntity): Long
    suspend fun pruneBefore(cutoffEpochMs: Long)
}
