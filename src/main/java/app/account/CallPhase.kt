package app.account

/** The recording state under the name [RecordSession] uses. */
typealias CallPhase = app.call.recording.CallStatus
