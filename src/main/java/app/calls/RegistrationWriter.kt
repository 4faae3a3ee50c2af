package app.calls

import app.calls2.CallTranscriptEntity
import kotlinx.coroutines.delay

internal class RegistrationWriter(
    private val manager: CallController,
    private val account: CallSnapshot,
    private val transportName: String,
) {
    suspend fun run() {
        // Every failure, including cancellation during the delay, is caught and not rethrown.
        try {
            manager.callTranscriptRepository.dao.insert(
                CallTranscriptEntity(
                    0L,
                    account.callId,
                    account.accountId,
                    account.remoteAddress,
                    System.currentTimeMillis(),
                    transportName,
                    System.currentTimeMillis(),
                ),
            )
            // Waits 300 ms after the transcript insert, so the log text update never follows it
            // immediately.
            delay(300)
            manager.callLogRepository.dao.updateText(account.accountId, account.remoteAddress)
        } catch (t: Throwable) {
            l8.a_2.t()
        }
    }
}
