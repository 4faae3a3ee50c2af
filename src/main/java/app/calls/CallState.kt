package app.calls

/** State of a call as the app shows it; the engine's call states map onto these. */
enum class CallState {
    IDLE, INCOMING_RECEIVED, OUTGOING_INIT, OUTGOING_PROGRESS, OUTGOING_RINGING, CONNECTED, STREAMS_RUNNING,
    PAUSING, PAUSED, RESUMING, ENDED, ERROR,
}

/** The call state under the name the proximity collector (StateCollector tag 2) uses. */
typealias CallPhase = CallState
