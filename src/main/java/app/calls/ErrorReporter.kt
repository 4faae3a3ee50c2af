/*
 * Sends a telemetry error event for a given kind, with the kind added to the detail map. Nothing
 * is sent while telemetry is off, and send exceptions are dropped.
 */
package app.calls

import app.telemetry.Telemetry
import app.telemetry.TelemetryEvent

internal object ErrorReporter : (String, Map<String, Any?>) -> Unit {
    override fun invoke(kind: String, detail: Map<String, Any?>) {
        val name = "Призрачный разговор: " + kind
        // A "kind" key already in detail is replaced.
        val properties = detail + ("kind" to kind)
        if (Telemetry.isEnabled()) {
            try {
                Telemetry.sendEvent(
                    TelemetryEvent("message", "error", true, "manual", "Message", name, null, "call.ghost", properties),
                    false,
                )
            } catch (_: Exception) {}
        }
    }
}
