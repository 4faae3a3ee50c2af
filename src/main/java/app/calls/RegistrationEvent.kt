package app.calls

/**
 * One registration outcome for an account, with its time in epoch milliseconds.
 */
data class RegistrationEvent(
    val accountId: Long, val identity: String, val state: RegistrationState2, val sipCode: Int, val transport: String, val atEpochMs: Long,
)
