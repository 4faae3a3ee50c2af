package channel

/** A byte channel read in chunks into a [Sink]; read gives -1 at the end of input. */
interface ReadChannel {
    val availableForRead: Int
    val closedCause: Throwable?
    val isClosedForRead: Boolean
    val isClosedForWrite: Boolean
    fun cancel(cause: Throwable?): Boolean
    suspend fun read(sink: Sink, byteCount: Long): Long
}

/** Where read bytes go. */
interface Sink

/** A channel that counts the bytes read through it from [delegate]. */
abstract class TrackedReadChannel(val delegate: ReadChannel, val stats: ReadStats) : ReadChannel

/** Bytes read so far. */
interface ReadStats {
    fun totalBytes(): Long
}
