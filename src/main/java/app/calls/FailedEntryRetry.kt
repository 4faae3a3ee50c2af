/*
 * Waits a back-off set by the most-failed account, then has the engine refresh all registrations
 * on the main thread.
 */
package app.calls

import app.log.LogHolder

internal class FailedEntryRetry(private val controller: CallController) {
    suspend fun retry(map: Map<Long, AccountStatus>) {
        val failedAccounts = map.values.filter { it.state == RegistrationState2.FAILED }
        if (failedAccounts.isEmpty()) return
        val maxFailures = failedAccounts.maxOf { it.consecutiveFailures }.coerceAtLeast(1)
        // Exponential backoff from 5 s, capped at 5 minutes.
        val backoffMs = (5_000L * (1L shl (maxFailures - 1).coerceAtMost(6))).coerceAtMost(5L * 60 * 1000)
        // Example: 3 failures give 5 s × 2² = 20 s. From 7 failures the shift stays at 6, and 5 s
        // × 64 = 320 s is capped to 300 s.
        kotlinx.coroutines.delay(backoffMs)
        LogHolder.instance.info()
        val voip = controller.linphone as VoipManager
        voip.runOnMain {
            voip.core?.refreshRegisters()
        }
    }
}
