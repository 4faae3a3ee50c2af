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
    fun journalKeepsEventsNewestFirstAndPrunesOldOnes() = runBlocking {
        val db = ReconnectJournalDb.Companion.build(ApplicationProvider.getApplicationContext<Context>())
        val dao = db.dao()
        dao.insert(ReconnectEventEntity(0, 1_000, "network", null, 5_000, "wifi", null, 0))
        dao.insert(ReconnectEventEntity(0, 2_000, "timeout", "408", 60_000, "cell", true, 1))
        assertEquals(listOf("timeout", "network"), dao.recent(10).map { it.reason })
        dao.pruneBefore(1_500)
        assertEquals(listOf(ReconnectEventEntity(2, 2_000, "timeout", "408", 60_000, "cell", true, 1)), dao.recent(10))
        db.close()
    }
}
