package app.telemetry

/** Lifecycle state of [Telemetry]. */
enum class State { DEFAULT }
