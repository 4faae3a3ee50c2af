package app.service

/**
 * What the ongoing-call notice says of the current call: still connecting, talking, on hold, or
 * consulting another party during a transfer.
 */
enum class CallStatus {
    CONNECTING,
    TALKING,
    ON_HOLD,
    CONSULT,
}
