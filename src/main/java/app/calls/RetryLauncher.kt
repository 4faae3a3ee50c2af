/*
 * Starts a retry for each new account map. collectLatest cancels a pending back-off when the map
 * changes, so only the latest state is retried.
 */
package app.calls

import kotlinx.coroutines.flow.collectLatest

internal class RetryLauncher(private val controller: CallController) {
    suspend fun run() {
        (controller.linphone as VoipManager).accountsFlow.collectLatest {
            FailedEntryRetry(controller).retry(it)
        }
    }
}
