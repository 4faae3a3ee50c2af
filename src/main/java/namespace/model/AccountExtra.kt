package namespace.model

/**
 * One BLF key as the account editor shows it: its place in the list, the row id (0 for a new key),
 * the owning account, the monitored number and its label.
 */
data class AccountExtra(
    val position: Int,
    val id: Long,
    val accountId: Long,
    val number: String,
    val label: String,
)
