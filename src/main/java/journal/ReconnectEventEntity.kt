package journal

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One reconnect: when ([at]), why, how long the previous connection lived, the network, whether
 * the screen was on (null when unknown) and how many calls were live.
 */
@Entity(tableName = "reconnect_events")
data class ReconnectEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val at: Long,
    val reason: String,
    val detail: String?,
    val livedMs: Long,
    val net: String,
    val screenOn: Boolean?,
    val liveCalls: Int,
)
