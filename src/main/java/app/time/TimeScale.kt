package app.time

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit

/*
 * kotlin.time under the app's names, for its Java files. A duration is held as a Long of
 * nanoseconds; a clock mark as a System.nanoTime reading (TimeSource.Monotonic).
 */

/** A DurationUnit. */
enum class TimeScale(val unit: DurationUnit) {
    MILLISECONDS(DurationUnit.MILLISECONDS),
    SECONDS(DurationUnit.SECONDS),
}

/** Duration conversions. */
object DurationValues {
    /** The duration in milliseconds, with fraction. */
    @JvmStatic
    fun toMillis(duration: Long): Double = toDouble(duration, TimeScale.MILLISECONDS)

    /** `Duration.toDouble(unit)`. */
    @JvmStatic
    fun toDouble(duration: Long, scale: TimeScale): Double = duration.nanoseconds.toDouble(scale.unit)
}

/** A monotonic clock reading. */
class ClockMark(@JvmField val reading: Long) {
    companion object {
        /** The duration elapsed since [reading]. */
        @JvmStatic
        fun elapsedSince(reading: Long): Long = System.nanoTime() - reading
    }
}

/** A source of clock marks. */
interface MarkSource {
    fun markNow(): ClockMark
}

/** TimeSource.Monotonic. */
object MonotonicClock : MarkSource {
    override fun markNow() = ClockMark(System.nanoTime())
}
