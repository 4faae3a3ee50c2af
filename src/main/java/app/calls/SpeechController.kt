package app.calls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.feature.LocaleStrings
import app.locale.StringBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * The call transcriber [CallController.startRecording] hands a call's record file to; [state] is
 * the transcript the call screen shows. Work runs on [handler]: the device's on-device recognizer
 * listens to the record file, its callbacks ([RecognitionEventListener]) fill the transcript.
 */
class SpeechController(val context: Context) {
    val handler = Handler(Looper.getMainLooper())

    val state = MutableStateFlow(TranscriptState())

    /** [state] under the name the recognizer parts update. */
    val transcriptState get() = state

    /** The session of the call being transcribed; null when none is. */
    @Volatile var currentSession: RecognitionSession? = null

    /** The on-device recognizer; made with the first session. */
    var recognizer: SpeechRecognizer? = null

    /** True when the device has on-device speech recognition (Android 13 and later). */
    val isAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= 33 && SpeechRecognizer.isOnDeviceRecognitionAvailable(context)

    /** Opens the transcription session of [callId] over its record [file]; the language check picks the language. */
    fun processRecording(callId: String, file: File) {
        val session = RecognitionSession(file, callId)
        currentSession = session
        state.value = TranscriptState(active = true)
        onDevice().checkRecognitionSupport(intent("ru-RU"), context.mainExecutor, LanguageSupportCallback(this, session))
    }

    /** The recognizer listens to the session's record file in [language]. */
    fun startListening(session: RecognitionSession, language: String) {
        val source = runCatching { ParcelFileDescriptor.open(session.file, ParcelFileDescriptor.MODE_READ_ONLY) }.getOrNull()
        session.fileDescriptor = source
        val recognizer = onDevice()
        recognizer.setRecognitionListener(RecognitionEventListener(this, session, language))
        recognizer.startListening(
            intent(language)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, source)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, session.sampleRate)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_CHANNEL_COUNT, session.channels)
                .putExtra(RecognizerIntent.EXTRA_SEGMENTED_SESSION, RecognizerIntent.EXTRA_AUDIO_SOURCE),
        )
    }

    /** The call's language is not on the device: the transcript says so and the session ends. */
    fun handleLanguageUnavailable(session: RecognitionSession) {
        state.update { it.copy(status = LocaleStrings.current().transcriptLanguageMissing) }
        handler.post(RecognizerResetTask(this, session))
    }

    /** The best hypothesis of a recognizer result; null when it holds none. */
    fun extractText(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    /** Ends the current session: the recognizer stops, the record file goes; the transcript stays in [state]. */
    fun stop() {
        val session = currentSession ?: return
        session.finished = true
        RecognizerResetTask(this, session).run()
    }

    private fun onDevice(): SpeechRecognizer =
        recognizer ?: SpeechRecognizer.createOnDeviceSpeechRecognizer(context).also { recognizer = it }

    private fun intent(language: String) = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
}

/** The bundles carry no transcription notices, so these are the English inline ones. */
val StringBundle.transcriptionUnsupported: String get() = "Transcription needs Android 13 or later"
val StringBundle.onDeviceRecognitionMissing: String get() = "No on-device speech recognition installed"
val StringBundle.transcriptLanguageMissing: String get() = "The call's language is not installed for on-device recognition"
val StringBundle.transcriptRestartStatus: String get() = "Transcription restarted"
