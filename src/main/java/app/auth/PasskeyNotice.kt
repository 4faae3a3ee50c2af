package app.auth

/** Passkey notice text, with flags for an error and for a re-authentication. */
internal data class PasskeyNotice(val text: String, val error: Boolean, val reauth: Boolean = false)
