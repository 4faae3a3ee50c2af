package app.telemetry

import java.util.concurrent.Executor

/** A telemetry state that a text is sent with, on the telemetry executor (SemanticsUpdate kind 26). */
fun interface TelemetrySnapshot {
    fun send(text: String)
}

/** Where telemetry work runs, as the compiled callers name it. */
object TelemetryEventData {
    @JvmStatic
    fun executor(): Executor = Telemetry.executor
}
