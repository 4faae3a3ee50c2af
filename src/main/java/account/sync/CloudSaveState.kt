package account.sync

import app.account.AccountTestResult

/**
 * Immutable snapshot; use copy() to change a field so collectors get a new value.
 */
data class CloudSaveState(
    val enabled: Boolean,
    val existingRemote: String?,
    val busy: Boolean,
    val error: String?,
    val testFailure: AccountTestResult?,
)
