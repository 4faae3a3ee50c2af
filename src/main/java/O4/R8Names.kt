@file:Suppress("ClassName", "unused")

package O4

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.identity.IdentityAttributes

/* R8 names of package O4: aws.smithy.kotlin.runtime.identity (smithy-kotlin identity-api). */

/** IdentityAttributes. */
object b_2 {
    /** `IdentityAttributes.ProviderName`. */
    val a: AttributeKey<String> get() = IdentityAttributes.ProviderName
}
