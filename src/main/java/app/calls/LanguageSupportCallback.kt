package app.calls

import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback

/**
 * Получает от распознавателя списки установленных, загружаемых и доступных
 * для загрузки языков on-device и передаёт их [LanguageCheckTask]; при ошибке
 * проверки запускает слушание с языком по умолчанию.
 */
class LanguageSupportCallback(
    private val service: SpeechController,
    private val session: RecognitionSession,
) : RecognitionSupportCallback {
    override fun onSupportResult(recognitionSupport: RecognitionSupport) {
        val installed = recognitionSupport.installedOnDeviceLanguages
        // supportedOnDeviceLanguages is passed on as the downloadable list.
        val downloadable = recognitionSupport.supportedOnDeviceLanguages
        val pending = recognitionSupport.pendingOnDeviceLanguages
        // The decision runs on the handler, not in this callback, and LanguageCheckTask drops it
        // if the session was replaced.
        service.handler.post(LanguageCheckTask(service, session, installed, pending, downloadable))
    }
    /**
     * When the check fails, listening starts with "ru-RU" without any language check.
     */
    override fun onError(error: Int) { service.handler.post(RecognizerStepTask(service, session, 2)) }
}
