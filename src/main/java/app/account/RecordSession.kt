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
)
