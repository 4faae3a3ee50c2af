/*
 * Returns the subscription tier fetched by the SIP repository, possibly null.
 */
package app.lifecycle

suspend fun sipUnregisterCoroutine(): String? = SipCore.getRepo().fetchSubscriptionTier()
