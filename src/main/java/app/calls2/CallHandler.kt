package app.calls2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A local contact row; description is the only column that may be null.
 */
@Entity(tableName = "contacts")
data class CallHandler(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val number: String,
    val secondaryNumber: String,
    val ringtoneUri: String,
    val description: String?,
)
