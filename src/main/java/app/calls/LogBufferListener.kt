/*
 * Turns each engine log message into one timestamped line and keeps the lines in a bounded deque
 * shared through the companion, so every listener instance appends to the same history.
 */
package app.calls

import java.util.Date
import org.linphone.core.LogLevel
import org.linphone.core.LoggingService
import org.linphone.core.LoggingServiceListenerStub

/** Collects Linphone SDK internal log messages (ring buffer) */
class LogBufferListener : LoggingServiceListenerStub() {
    override fun onLogMessageWritten(
        service: LoggingService,
        domain: String,
        level: LogLevel,
        message: String,
    ) {
        // Trace and Debug both become D, and any level not listed falls back to I.
        val prefix = when (level) {
            LogLevel.Error -> "E"
            LogLevel.Warning -> "W"
            LogLevel.Message -> "I"
            LogLevel.Trace, LogLevel.Debug -> "D"
            else -> "I"
        }
        // SimpleDateFormat is not thread-safe, so formatting takes the same lock that guards the
        // buffer.
        val timestamp = synchronized(lock) { dateFormat.format(Date()) }
        val line = "$timestamp $prefix/lp/$domain: $message"
        synchronized(lock) {
            // Evicting the oldest line before each append keeps the deque at no more than 2000
            // entries; the 2001st message pushes out the first.
            if (buffer.size >= 2000) buffer.pollFirst()
            buffer.addLast(line)
        }
    }

    companion object {
        /** The last 2000 engine log lines, oldest first; read and written under [lock]. */
        val buffer = java.util.ArrayDeque<String>()
        val lock = Any()
        /**
         * Locale.US keeps the timestamp digits and separators the same whatever the device locale
         * is.
         */
        val dateFormat = java.text.SimpleDateFormat("MM-dd HH:mm:ss.SSS", java.util.Locale.US)
    }
}
