package app.dialer.ui

import app.time.TimeScale
import kotlin.time.toDuration

/** kotlin.time's `toDuration`, as the Java files call it: the duration as a Long of nanoseconds (app.time). */
object DurationBuilder {
    @JvmStatic
    fun fromInt(value: Int, scale: TimeScale): Long = value.toDuration(scale.unit).inWholeNanoseconds

    @JvmStatic
    fun fromDouble(value: Double, scale: TimeScale): Long = value.toDuration(scale.unit).inWholeNanoseconds
}
