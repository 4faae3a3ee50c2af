package app.telemetry

/** Takes events made outside the send path (process-exit samples found by [TelemetryV2Client.sync]). */
fun interface Sink {
    fun apply(event: TelemetryEvent, info: DeviceInfo, session: String?, timeMillis: Long)
}
