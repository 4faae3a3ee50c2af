package app.calls

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import app.locale.StringBundle
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The call transcriber [CallController.startRecording] hands a call's record file to; [state] is
 * the transcript the call screen shows. Work runs on [handler].
 */
class SpeechController(val context: Context) {
    val handler = Handler(Looper.getMainLooper())

    val state = MutableStateFlow<TranscriptState?>(null)

    /** The session of the call being transcribed; null when none is. */
    @Volatile var currentSession: RecognitionSession? = null

    /** True when the device has a speech recognizer. */
    val isAvailable: Boolean get() = SpeechRecognizer.isRecognitionAvailable(context)

    /** Opens the transcription session of [callId] over its record [file]. */
    fun processRecording(callId: String, file: File) {
        currentSession = RecognitionSession(file, callId)
        state.value = TranscriptState(active = true)
    }
}

/** The bundles carry no transcription notices, so these are the English inline ones. */
val StringBundle.transcriptionUnsupported: String get() = "Transcription needs Android 13 or later"
val StringBundle.onDeviceRecognitionMissing: String get() = "No on-device speech recognition installed"
