package app.lifecycle

/**
 * Identical to sipRegisterCoroutine: it calls idToken(false).
 */
suspend fun sipRetryCoroutine(): String? = SipCore.getRepo().idToken(false)
