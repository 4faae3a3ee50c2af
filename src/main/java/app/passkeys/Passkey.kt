package app.passkeys

import kotlinx.serialization.Serializable

/**
 * One passkey of the signed-in account as the API lists it. Times are epoch milliseconds; a
 * [createdAt] of zero or less is unknown and [lastUsedAt] is null for a key never used. [host] is
 * the site the key was made for; [disabled] marks a key the server no longer accepts.
 */
@Serializable
data class Passkey(
    val id: String,
    val name: String,
    val createdAt: Long = 0L,
    val lastUsedAt: Long? = null,
    val provider: String? = null,
    val backedUp: Boolean = false,
    val disabled: Boolean = false,
    val host: String = "",
)

/** The account's passkeys; [required] is set when the account has no password to fall back on. */
@Serializable
data class PasskeyList(
    val passkeys: List<Passkey>,
    val required: Boolean = false,
) {
    /** [passkeys] under the name app.auth.PasskeysContentLambda reads. */
    val items: List<Passkey> get() = passkeys
}

/** The account's passkey calls (list, add, rename, delete) under the name app.auth.PasskeysContentLambda gives them. */
typealias PasskeyManager = app.account.CallHandler
