/*
 * Exercises the database repositories and DAOs against a fresh AppDatabase. Each test writes
 * through a DAO or repository and reads back through a flow's first value or a direct query. The
 * tests cover update-by-id for BLF keys, the transcript flag on the call log, and contact lookup
 * by a differently formatted number.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.calls2.CallHandler
import app.calls2.CallLogEntity
import app.calls2.CallTranscriptEntity
import com.lanmevia.sip.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import namespace.model.AccountExtra
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalRepositoriesTest {
    /**
     * JUnit creates a new instance for each test, so each test builds its own database, and close
     * runs after it.
     */
    private val db = AppDatabase.Companion.build(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = db.close()

    @Test
    fun blfKeySavedAndUpdatedKeepsItsFields() = runBlocking {
        val repo = BlfKeyRepository(db.blfKeyDao())
        // The second argument carries the id: 0 inserts a new row and returns its id, and saving
        // again with that id must return the same id and replace every field, leaving one row.
        val id = repo.save(AccountExtra(2, 0, 7, "201", "Reception"))
        assertEquals(id, repo.save(AccountExtra(3, id, 7, "202", "Desk")))
        assertEquals(listOf(AccountExtra(3, id, 7, "202", "Desk")), repo.observeAll().first())
    }

    @Test
    fun transcriptMarksTheLatestCallOfThatAddress() = runBlocking {
        val calls = TypedDaoHolder(db.callLogDao())
        val transcripts = DaoHolder(db.callTranscriptDao())
        calls.dao.insert(call(1_000))
        calls.dao.insert(call(2_000))
        transcripts.dao.insert(CallTranscriptEntity(0, "c-1", 7, "sip:201@pbx", 2_000, "hello", 2_500))
        // updateText gets account 7 and the address; afterwards only the newest call, at 2000, is
        // marked, and the one at 1000 stays false. The transcript lookup finds c-1 and returns
        // null for the unknown c-2.
        calls.dao.updateText(7, "sip:201@pbx")
        val log = calls.dao.observeAll().first()
        assertEquals(listOf(2_000L to true, 1_000L to false), log.map { it.startedAtEpochMs to it.hasTranscript })
        assertEquals("hello", transcripts.dao.getByCallId("c-1")!!.text)
        assertTrue(transcripts.dao.getByCallId("c-2") == null)
    }

    @Test
    fun contactFoundBySecondaryNumberWrittenDifferently() = runBlocking {
        val repo = ContactRepository(db.contactDao())
        db.contactDao().insert(CallHandler(0, "Anna", "201", "+79001234567", "", null))
        // The stored secondary number +79001234567 must be found from +7 (900) 123-45-67, ignoring
        // spaces, brackets and dashes; resolve on the unknown 202 returns it unchanged.
        assertEquals("Anna", repo.findByNumber("+7 (900) 123-45-67")?.name)
        assertEquals("202", repo.resolve("202"))
    }

    /**
     * Every call shares account 7 and the address and differs only in start time, which is what
     * the transcript flag is checked against.
     */
    private fun call(at: Long) =
        CallLogEntity(0, 7, "sip:201@pbx", "Reception", "OUTGOING", at, 30, "COMPLETED", "DEVICE", "", false, "", "")
}
