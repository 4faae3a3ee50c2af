package app.calls

/** Latest registration state a single account has reached. */
data class AccountStatus(
    val accountId: Long, val identity: String, val state: RegistrationState2, val message: String, val sipCode: Int,
    val transport: String, val lastOkAtEpochMs: Long, val consecutiveFailures: Int,
)
