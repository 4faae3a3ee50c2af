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

    /** firebase-encoders' `FieldDescriptor.Builder.withProperty`: the property keyed by its annotation type. */
    @JvmStatic
    fun <T : Annotation> o(type: Class<T>, property: T): Map<Class<*>, Annotation> = hashMapOf(type to property)

    /** The same outline as [o], merged twice. */
    @JvmStatic
    fun <T : Annotation> n(type: Class<T>, property: T): Map<Class<*>, Annotation> = o(type, property)

    /** `FieldDescriptor.Builder.build()`: the properties as the descriptor keeps them, a read-only copy. */
    @JvmStatic
    fun B(properties: Map<Class<*>, Annotation>): Map<Class<*>, Annotation> = properties.toMap()
}
