package app.calls2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable write statement, chosen by kind: 0 marks the latest call_log row of an account and
 * remote address as transcribed, 1-2 delete one account / BLF key by id, 3 and 4
 * delete conn_samples / channel_tests rows older than a cutoff, any other kind (the journal's 21)
 * reconnect_events rows older than a cutoff.
 */
class CredentialsSnapshot(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE call_log SET hasTranscript = 1 WHERE id = (SELECT id FROM call_log WHERE accountId = ? AND remoteAddress = ? ORDER BY startedAtEpochMs DESC LIMIT 1)"
        1 -> "DELETE FROM sip_accounts WHERE id = ?"
        2 -> "DELETE FROM blf_keys WHERE id = ?"
        3 -> "DELETE FROM conn_samples WHERE atEpochMs < ?"
        4 -> "DELETE FROM channel_tests WHERE atEpochMs < ?"
        else -> "DELETE FROM reconnect_events WHERE at < ?"
    }
}
