/*
 * Posted to the controller's handler to move a recognition session to its next step; each branch
 * first checks that the session is still current, so a task queued for a replaced or reset session
 * does nothing.
 */
package app.calls

import app.feature.AppSettings
import kotlinx.coroutines.flow.update

/**
 * Переходы сеанса распознавания; [kind] — номер перехода:
 * 0 и 2 — запуск слушания, 1 — перезапуск после ошибки распознавателя,
 * 3 — перезапуск со служебным статусом для UI, остальные — перезапуск со
 * сбросом [RecognitionSession.restartPending]. Каждый переход выполняется,
 * только если [session] всё ещё текущий. */
class RecognizerStepTask(
    private val service: SpeechController,
    private val session: RecognitionSession,
    private val language: String,
    private val kind: Int,
) : Runnable {
    /**
     * Uses "ru-RU" as the language; the support-check error path uses this form with kind 2.
     */
    constructor(service: SpeechController, session: RecognitionSession, kind: Int) :
        this(service, session, "ru-RU", kind)

    override fun run() {
        when (kind) {
            0 ->
                if (service.currentSession == session) service.startListening(session, language)

            1 ->
                if (service.currentSession == session && !session.finished) {
                    // Cancels the session's job and the engine and drops the old descriptor before
                    // listening again; this branch leaves restartPending as the error listener set
                    // it.
                    session.cancellable?.cancel(null)
                    session.fileDescriptor = null
                    runCatching { service.recognizer?.cancel() }
                    service.startListening(session, language)
                }

            2 ->
                if (service.currentSession == session) service.startListening(session, language)

            3 -> {
                if (service.currentSession == session) {
                    // Clearing the flag before listening lets the next recognizer error schedule
                    // another restart.
                    session.restartPending = false
                    service.transcriptState.update {
                        it.copy(status = AppSettings.instance.transcriptRestartStatus)
                    }
                    service.startListening(session, language)
                }
            }

            else ->
                if (service.currentSession == session) {
                    session.restartPending = false
                    service.startListening(session, language)
                }
        }
    }
}
