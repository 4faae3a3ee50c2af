package app.dialer.ui

import androidx.room.util.appendPlaceholders

/**
 * Writes [count] comma-separated `?` placeholders into [builder].
 */
object PlaceholderUtil {
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
