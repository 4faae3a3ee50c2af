@file:Suppress("ClassName", "unused")

package androidx.fragment.app

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

/* R8 merged helpers of other libraries into androidx.fragment.app.x_2; these forward to them. */

object x_2 {
    /** smithy-kotlin's `AttributesBuilder.to(key, value)`: `attributes[AttributeKey(key)] = value`. */
    @JvmStatic
    fun <T : Any> z(key: String, attributes: MutableAttributes, value: T) {
        attributes[AttributeKey(key)] = value
    }
}
