package app.account

/** Record state of the active call session. */
data class RecordSession(
    val phase: CallPhase = CallPhase.IDLE,
    val callId: String? = null,
    val sinceMs: Long? = null,
    val commandId: String? = null,
    val sentAtMs: Long? = null,
    val baseline: Any? = null,
    val consentDeadlineMs: Long? = null,
    val consentSec: Int = 15,
) {
    /** [phase] and [sinceMs] under the names the call screen's recording line reads. */
    val status get() = phase
    val startedAt get() = sinceMs
}
