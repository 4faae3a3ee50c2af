package app.calls

import kotlinx.coroutines.flow.update

/**
 * Жёсткий сброс сеанса: останавливает и отменяет распознаватель, сбрасывает
 * состояние расшифровки, удаляет файл записи и закрывает текущий сеанс.
 */
class RecognizerResetTask(
    private val service: SpeechController,
    private val session: RecognitionSession,
) : Runnable {
    override fun run() {
        // A reset queued for a session that has since been replaced does nothing, so it cannot
        // tear down the newer one.
        if (service.currentSession != session) return
        session.cancellable?.cancel(null)
        // Each step is wrapped separately, so one failure does not skip the remaining cleanup.
        runCatching { service.recognizer?.stopListening() }
        runCatching { service.recognizer?.cancel() }
        service.transcriptState.update { it.copy(active = false, partial = "") }
        runCatching { session.file.delete() }
        // Cleared last, after the file is deleted.
        service.currentSession = null
    }
}
