package app.lifecycle

/**
 * Calls getIdToken(false), the same call as sipRetryCoroutine.
 */
suspend fun sipRegisterCoroutine(): String? = SipCore.getRepo().getIdToken(false)
