package app.calls

import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Job
import java.io.File

/**
 * Текущий сеанс распознавания: файл записи и накопленные сегменты.
 */
class RecognitionSession(
    val file: File,
    val callId: String,
) {
    /**
     * Not synchronized. It reaches transcriptState only as toList() copies, so later adds never
     * alter a published state.
     */
    val segments = mutableListOf<String>()
    /**
     * Cleared by the error-restart transition before listening starts again.
     */
    @Volatile var fileDescriptor: ParcelFileDescriptor? = null
    /** Задача сеанса, отменяемая при перезапуске и сбросе. */
    @Volatile var cancellable: Job? = null
    /** Перезапуск уже запланирован — ошибки распознавателя до него не обрабатываются. */
    @Volatile var restartPending = false
    /** Сеанс завершён — слушание после ошибки не перезапускается. */
    @Volatile var finished = false
    /** Отметка времени сеанса, мс; -1 — отметки ещё нет. */
    @Volatile var lastEventTime = -1L
    /** Частота дискретизации исходного PCM, Гц. */
    var sampleRate = 16000
    /** Число каналов исходного PCM. */
    var channels = 1
}
