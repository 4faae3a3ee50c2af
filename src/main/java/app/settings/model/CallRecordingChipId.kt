package app.settings.model

/** The test tag of the call screen's recording chip. */
enum class CallRecordingChipId(val id: String) {
    CALL_RECORDING_CHIP("call-recording-chip"),
}
