/*
 * Runs on the controller's handler with the on-device language lists, then either starts listening
 * for the session or reports that no usable language exists.
 */
package app.calls

/** Выбирает язык распознавания по спискам языков on-device ([LanguageSupportCallback]). */
class LanguageCheckTask(
    private val service: SpeechController,
    private val session: RecognitionSession,
    private val installedLanguages: List<String>,
    private val pendingLanguages: List<String>,
    private val downloadableLanguages: List<String>,
) : Runnable {
    private val language = "ru-RU"
    override fun run() {
        if (service.currentSession != session) return
        // Installed Russian wins; Russian that is only pending or downloadable is reported
        // unavailable instead of falling back; e.g. installed ["en-US"] with no Russian anywhere
        // listens in "en-US".
        if (installedLanguages.isNotEmpty() && installedLanguages.any { it.startsWith(language) })
            service.startListening(session, language)
        else if (pendingLanguages.any { it.startsWith(language) } ||
            downloadableLanguages.any { it.startsWith(language) }
        ) service.handleLanguageUnavailable(session)
        else if (installedLanguages.isNotEmpty()) service.startListening(session, installedLanguages.first())
        else service.handleLanguageUnavailable(session)
    }
}
