package app.auth

/** Passkey notice text, with flags for an error and for a re-authentication. */
internal data class PasskeyNotice(val message: String, val isError: Boolean, val needsReauth: Boolean = false)
