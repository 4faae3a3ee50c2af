/*
 * Returns the user role fetched by the SIP repository, possibly null.
 */
package app.lifecycle

suspend fun sipSessionCoroutine(): String? = SipCore.getRepo().fetchXUserRole()
