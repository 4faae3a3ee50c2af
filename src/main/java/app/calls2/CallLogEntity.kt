/*
 * Room entity holding one call-history row per call, linked to its account through accountId.
 */
package app.calls2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0, together with autoGenerate, lets callers insert a row without a key, and
 * Room assigns one.
 */
@Entity(tableName = "call_log")
data class CallLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long,
    val remoteAddress: String,
    val remoteDisplayName: String,
    val direction: String,
    val startedAtEpochMs: Long,
    val durationSec: Int,
    val status: String,
    val source: String,
    val remoteId: String,
    val hasTranscript: Boolean,
    val pbxCallId: String,
    val callRef: String,
) {
    /** The remote party's address as the number app.map.LazyItemContent2 normalizes. */
    val number: String get() = remoteAddress
}
