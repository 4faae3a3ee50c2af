package account.sync

import app.calls.AccountStatus
import app.data.Account2

/**
 * status and cloudLabel may be null; as a data class, equality compares all three fields.
 */
data class AccountRow(val account: Account2, val status: AccountStatus?, val cloudLabel: String?) {
    /** The list's title: the display name, else the account's SIP address. */
    val name: String get() = account.displayName.ifBlank { account.sipUri() }
}
