package app.telemetry

import java.util.concurrent.Executor

/** The telemetry executor under the name [Redactor] uses. */
typealias WorkerExecutor = TelemetryEventData

fun TelemetryEventData.get(): Executor = executor()
