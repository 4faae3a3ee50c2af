package app.calls

/**
 * Состояние распознавания речи по активному звонку.
 *
 * [segments] — зафиксированные реплики; [partial] — текущая ещё не
 * зафиксированная гипотеза. [status] — служебное сообщение для UI;
 * `null` — сообщения нет. */
data class TranscriptState(
    val active: Boolean = false,
    val segments: List<String> = emptyList(),
    val partial: String = "",
    val status: String? = null,
) {
    /**
     * A whitespace-only partial does not count. Any stored segment counts, whatever partial holds.
     */
    fun hasTranscript(): Boolean = segments.isNotEmpty() || partial.isNotBlank()
}
