package app.lifecycle

/**
 * Calls idToken(false), the same call as sipRetryCoroutine.
 */
suspend fun sipRegisterCoroutine(): String? = SipCore.getRepo().idToken(false)
