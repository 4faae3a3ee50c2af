package app.data

import app.telemetry.TelemetrySnapshot

/** Work handed to an executor; kind 28 sends [target], a TelemetrySnapshot, with the text [arg]. */
class DeferredSend(private val target: Any?, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        if (kind == 28) (target as TelemetrySnapshot).send(arg as String)
    }
}
