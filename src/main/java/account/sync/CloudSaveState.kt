package account.sync

import app.account.AccountTestResult

/**
 * Immutable snapshot; use copy() to change a field so collectors get a new value.
 */
data class CloudSaveState(
    val enabled: Boolean = false,
    val existingRemote: String? = null,
    val busy: Boolean = false,
    val error: String? = null,
    val testFailure: AccountTestResult? = null,
    /** The account is a cloud one, so a save runs the live test again. */
    val needsTest: Boolean = false,
)
