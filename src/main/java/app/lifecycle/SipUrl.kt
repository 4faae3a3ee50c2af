package app.lifecycle

/**
 * Supplies the SIP adapter's URL, as [sipUrlCoroutine] resolves it; the cloud account
 * repository appends its `/accounts` paths to it.
 */
typealias SipUrlCoroutine = suspend () -> String?
