package app.calls2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No unique constraint on callId, so the same call can have several transcript rows.
 */
@Entity(tableName = "call_transcripts")
data class CallTranscriptEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val callId: String,
    val accountId: Long,
    val remoteAddress: String,
    val startedAtEpochMs: Long,
    val text: String,
    val updatedAtEpochMs: Long,
)
