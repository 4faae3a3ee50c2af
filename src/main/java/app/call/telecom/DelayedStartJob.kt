package app.call.telecom

import app.settings.AppSettings
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Also returns null when the flow completes without emitting.
 */
class DelayedStartJob(
    private val player: RingtonePlayer,
) {
    // Wait briefly for the settings to emit; null if nothing arrives within 300 ms.
    suspend fun run(): AppSettings? =
        withTimeoutOrNull(300) { player.settingsRepository.settingsFlow.firstOrNull() }
}
