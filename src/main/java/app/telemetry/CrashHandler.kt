/*
 * Acts as an uncaught-exception handler that reports the crash as a fatal event through Telemetry
 * when reporting is enabled, then passes the exception on to the handler it wraps. The report
 * names the deepest cause found in the cause chain, carries the original throwable's full stack
 * trace and says whether the crashing thread was the main thread. Any failure while reporting is
 * swallowed, so the hand-off or the process kill still runs.
 */
package app.telemetry

import android.os.Looper
import android.os.Process
import kotlin.system.exitProcess

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Telemetry.apply {
                if (isEnabled()) {
                    // Walks at most five links down the cause chain and stops early at a null or
                    // self-referencing cause: for A caused by B caused by nothing, the result is
                    // B.
                    val cause = throwable.let {
                        var c: Throwable = it
                        repeat(5) {
                            val next = c.cause
                            if (next == null || next === c) return@let c
                            c = next
                        }
                        c
                    }
                    // Uses the cause's message, then the outer throwable's message, and falls back
                    // to the cause's simple class name when both are missing or empty.
                    val msg = (cause.message ?: throwable.message.orEmpty()).takeIf { it.isNotEmpty() }
                        ?: cause.javaClass.simpleName
                    sendEvent(
                        TelemetryEvent(
                            "exception",
                            "fatal",
                            false,
                            "uncaught",
                            cause.javaClass.name,
                            msg,
                            throwable.stackTraceToString(),
                            if (thread === Looper.getMainLooper().thread) "main"
                            else "thread:${threadLabel(thread)}"
                        ),
                        immediate = true
                    )
                }
            }
        } catch (e: Throwable) {}
        // Without a previous handler, kill the process ourselves.
        defaultHandler?.uncaughtException(thread, throwable) ?: run {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }
}
