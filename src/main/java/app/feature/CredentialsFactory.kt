package app.feature

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.businessmetrics.AccountIdBasedEndpointAccountId
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes
import aws.smithy.kotlin.runtime.collections.setIfValueNotNull
import aws.smithy.kotlin.runtime.identity.IdentityAttributes
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Builds credentials from the given keys. The provider name and account id are stored as
 * attributes only when at least one of them is set; otherwise the attributes stay empty.
 */
fun createCredentials(
    accessKeyId: String,
    secretAccessKey: String,
    sessionToken: String? = null,
    expiration: Instant? = null,
    providerName: String? = null,
    accountId: String? = null,
): Credentials {
    // With neither value set, the shared emptyAttributes() is reused and no mutable map is built.
    val attributes: Attributes = if (providerName == null && accountId == null) {
        emptyAttributes()
    } else {
        val mutable = mutableAttributes()
        // Reached when at least one value is set; the other may still be null.
        mutable.setIfValueNotNull(IdentityAttributes.ProviderName, providerName)
        mutable.setIfValueNotNull(AccountIdBasedEndpointAccountId, accountId)
        mutable
    }
    return n4.d_2.a(accessKeyId, secretAccessKey, sessionToken, expiration, null, attributes, 16)
}
