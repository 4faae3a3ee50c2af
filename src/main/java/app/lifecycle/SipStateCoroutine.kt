/*
 * Delegates to SipCore.resolveBaseUrl and returns its string unchanged.
 */
package app.lifecycle

suspend fun sipStateCoroutine(): String = SipCore.resolveBaseUrl()
