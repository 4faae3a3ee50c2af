/*
 * Builds ReconnectJournalDb, inserts two reconnect events through its DAO and prunes them by time.
 * It then reads the table with raw SQL to check exactly which columns and rows remain.
 */
package com.lanmevia.sip.reliability

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import journal.ReconnectEventEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReconnectJournalDbTest {
    @Test
    fun journalStoresEventsAndPrunesOldOnes() = runBlocking {
        val db = ReconnectJournalDb.Companion.build(ApplicationProvider.getApplicationContext<Context>())
        val dao = db.dao()
        dao.insert(ReconnectEventEntity(0, 1_000, "network", null, 5_000, "wifi", null, 0))
        dao.insert(ReconnectEventEntity(0, 2_000, "timeout", "408", 60_000, "cell", true, 1))
        // The cutoff 1_500 falls between the events stamped 1_000 and 2_000, so only the first
        // event is removed.
        dao.pruneBefore(1_500)
        db.openHelper.readableDatabase.query("SELECT reason, detail, screenOn FROM reconnect_events").use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // The Boolean true given for the second event is stored as the integer 1 in screenOn.
            assertEquals(listOf("timeout", "408", 1), listOf(c.getString(0), c.getString(1), c.getInt(2)))
        }
        db.close()
    }
}
