/*
 * Room entity storing timestamped connection-state samples for each account.
 */
package app.calls2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on atEpochMs serves time-range queries across all accounts, and the (accountId,
 * atEpochMs) index serves them within one account.
 */
@Entity(tableName = "conn_samples", indices = [Index("atEpochMs"), Index("accountId", "atEpochMs")])
data class ConnSampleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long,
    val identity: String,
    val atEpochMs: Long,
    val up: Boolean,
    val state: String,
    val sipCode: Int,
    val transport: String,
)
