@file:Suppress("ClassName", "unused")

package B3

import aws.smithy.kotlin.runtime.businessmetrics.AccountIdBasedEndpointAccountId
import aws.smithy.kotlin.runtime.collections.AttributeKey

/* R8 names of package B3: aws.smithy.kotlin.runtime.businessmetrics (smithy-kotlin runtime-core). */

/** BusinessMetricsUtilsKt. */
object a_2 {
    /** `AccountIdBasedEndpointAccountId`, the attribute key of the account id. */
    val b: AttributeKey<String> get() = AccountIdBasedEndpointAccountId
}
