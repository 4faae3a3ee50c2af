package app.calls

internal class RegistrationEventSaver(
    private val manager: CallController,
    private val event: RegistrationEvent,
) {
    /**
     * Any insert error, even cancellation, is swallowed and never reaches the caller.
     */
    suspend fun run() {
        try {
            manager.connSampleRepository.insert(event)
        } catch (_: Throwable) {
            // Failures are ignored.
        }
    }
}
