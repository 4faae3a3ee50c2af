/*
 * Prunes stored connection samples and channel test rows. On start it purges rows older than two
 * weeks, each table in its own transaction. After that, every five minutes it runs a prune for
 * each account the engine holds, until the calling coroutine is cancelled.
 */
package app.calls

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope

internal class CleanupLoop(private val controller: CallController) {
    suspend fun run(scope: CoroutineScope) {
        val TWO_WEEKS_MS = 14L * 24 * 60 * 60 * 1000L
        // Rows older than two weeks are purged once on start.
        val cutoff = System.currentTimeMillis() - TWO_WEEKS_MS
        // Each step swallows its failures, so a failing purge does not stop the others or the
        // loop.
        try {
            val connDao = controller.connSampleRepository.dao
            connDao.db.withTransaction {
                connDao.pruneBefore(cutoff)
            }
        } catch (_: Throwable) {}
        try {
            val testDao = controller.channelTestRepository.dao
            testDao.db.withTransaction {
                testDao.purgeBefore(cutoff)
            }
        } catch (_: Throwable) {}
        while (true) {
            // delay is cancellable, which is how this endless loop ends.
            kotlinx.coroutines.delay(5L * 60 * 1000)
            val now = System.currentTimeMillis()
            // Accounts are read fresh on each pass, so added or removed accounts are picked up.
            val accounts = (controller.linphone as VoipManager).accountsFlow.value.values
            for (item in accounts) {
                try {
                    controller.connSampleRepository.prune(item, now)
                } catch (_: Throwable) {}
            }
        }
    }
}
