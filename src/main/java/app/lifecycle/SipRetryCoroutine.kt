package app.lifecycle

/**
 * Identical to sipRegisterCoroutine: it calls getIdToken(false).
 */
suspend fun sipRetryCoroutine(): String? = SipCore.getRepo().getIdToken(false)
