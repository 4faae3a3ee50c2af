package app.calls2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * callId is unique, so each call has at most one transcript row.
 */
@Entity(tableName = "call_transcripts", indices = [Index(value = ["callId"], unique = true)])
data class CallTranscriptEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val callId: String,
    val accountId: Long,
    val remoteAddress: String,
    val startedAtEpochMs: Long,
    val text: String,
    val updatedAtEpochMs: Long,
)
