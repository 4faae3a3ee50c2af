/*
 * Builds the Room database that stores the reconnect journal.
 */
package journal

import android.content.Context
import androidx.room.Room
import com.lanmevia.sip.reliability.ReconnectJournalDb

/**
 * Opens [ReconnectJournalDb.NAME] in the app's database folder.
 */
class ReconnectJournalDbCompanion {
    /**
     * Each call builds a separate database instance over the same file.
     */
    fun build(context: Context): ReconnectJournalDb =
        Room.databaseBuilder(context.applicationContext, ReconnectJournalDb::class.java, ReconnectJournalDb.NAME).build()
}
