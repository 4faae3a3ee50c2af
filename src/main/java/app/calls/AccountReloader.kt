package app.calls

import kotlinx.coroutines.flow.first

internal class AccountReloader(
    private val manager: CallController,
    private val account: CallSnapshot,
) {
    suspend fun run() {
        // A failed settings read counts as recording disabled.
        val recordingEnabled = runCatching { manager.appSettingsRepository.settingsFlow.first().transcriptionEnabled }.getOrDefault(false)
        // Never starts while another recorded call id is set.
        val canStart = recordingEnabled && manager.lastRecordedCallId == null
        if (canStart) {
            manager.startRecording(account)
        }
    }
}
