package namespace.model

import app.calls.RegistrationState2

/**
 * An account's runtime status: whether it is enabled, its registration state, and whether its
 * call's media is reconnecting or the call ended elsewhere.
 */
data class Account2(
    val enabled: Boolean,
    val state: RegistrationState2,
    val mediaReconnecting: Boolean,
    val endedElsewhere: Boolean,
) {
    fun isRegistered(): Boolean = state == RegistrationState2.OK
}
