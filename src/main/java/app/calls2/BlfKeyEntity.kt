/*
 * Room entity for table blf_keys, with one row per BLF key linked to an account through accountId.
 */
package app.calls2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blf_keys")
data class BlfKeyEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long,
    val number: String,
    val label: String,
    val sortOrder: Int,
)
