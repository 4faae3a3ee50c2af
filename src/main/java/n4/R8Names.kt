@file:Suppress("ClassName", "unused")

package n4

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.time.Instant

/* R8 names of package n4: aws.smithy.kotlin.runtime.auth.awscredentials (smithy-kotlin aws-credentials). */

/** Credentials. */
typealias f_2 = Credentials

/** Credentials.Companion. */
object d_2 {
    /** `Credentials(...)` (`invoke$default`): bit 16 of [defaults] leaves providerName at its default, null. */
    fun a(
        accessKeyId: String, secretAccessKey: String, sessionToken: String?, expiration: Instant?,
        providerName: String?, attributes: Attributes?, defaults: Int,
    ): Credentials = Credentials(
        accessKeyId, secretAccessKey, sessionToken, expiration,
        if (defaults and 16 != 0) null else providerName, attributes,
    )
}
