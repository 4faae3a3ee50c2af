package app.calls

import app.log.LogHolder
import android.os.Bundle
import android.speech.RecognitionListener
import kotlinx.coroutines.flow.update

/**
 * Колбэки распознавателя для одного сеанса: обновляют расшифровку в
 * [SpeechController] и перезапускают слушание с [language] при ошибке.
 */
class RecognitionEventListener(
    private val service: SpeechController,
    private val session: RecognitionSession,
    private val language: String,
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    /** Движок перешёл к следующему сегменту в длинной сессии — partial-текст более неактуален. */
    override fun onEndOfSegmentedSession() {
        // Clears only partial; committed segments stay.
        if (service.currentSession == session) service.transcriptState.update { it.copy(partial = "") }
    }
    override fun onSegmentResults(segmentResults: Bundle) {
        // Identity check, so callbacks from a replaced session's recognizer are dropped.
        if (service.currentSession !== session) return
        val text = service.extractText(segmentResults) ?: return
        // Blank segments are not stored, and partial is left as is in that case.
        if (text.isNotBlank()) {
            session.segments.add(text)
            service.transcriptState.update { it.copy(segments = session.segments.toList(), partial = "") }
        }
    }
    override fun onEvent(eventType: Int, params: Bundle?) {}
    /** Текущая гипотеза — показываем в UI, не фиксируем. */
    override fun onPartialResults(partialResults: Bundle?) {
        if (service.currentSession !== session) return
        val text = service.extractText(partialResults) ?: return
        service.transcriptState.update { it.copy(partial = text) }
    }
    /** Окончательный результат: фиксируем реплику, если она не повторяет последнюю, и сбрасываем partial. */
    override fun onResults(results: Bundle?) {
        if (service.currentSession !== session) return
        val text = service.extractText(results)
        // Only the last segment is compared. With ["a","b"], a result "b" is skipped but "a" is
        // added again. Partial is cleared and state republished even when nothing is added.
        if (!text.isNullOrBlank() && session.segments.lastOrNull() != text) session.segments.add(text)
        service.transcriptState.update { it.copy(segments = session.segments.toList(), partial = "") }
    }
    /** Перезапускаем распознавание при ошибке, если сеанс не завершён и перезапуск ещё не запланирован. */
    override fun onError(error: Int) {
        if (service.currentSession !== session) return
        // There is no restart for a finished session or while a restart is already pending.
        if (session.finished || session.restartPending) return
        LogHolder.instance.log()
        // Posted instead of run inline, so the restart happens on the handler after this callback
        // returns.
        session.restartPending = true
        service.handler.post(RecognizerStepTask(service, session, language, 1))
    }
}
