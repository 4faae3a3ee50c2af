@file:Suppress("ClassName", "unused")

package y4

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.ValuesMap
import aws.smithy.kotlin.runtime.collections.emptyAttributes

/* R8 names of package y4: aws.smithy.kotlin.runtime.collections (smithy-kotlin runtime-core). */

/** Attributes. */
typealias b_2 = Attributes

/** AttributeKey. */
typealias a_2 = AttributeKey<*>

/**
 * MutableAttributes as the app's stores implement it, under its R8 member names: `c` getOrNull, `b` set,
 * `a` remove. Smithy's own interface can't be extended here: its `isEmpty` is a property, the stores'
 * a function.
 */
interface l_2 {
    val keys: Set<a_2>
    fun isEmpty(): Boolean
    fun c(key: a_2): Any?
    fun b(key: a_2, value: Any)
    fun a(key: a_2)
}

/** AttributesImpl: the attributes held in the map [h]. */
class AttributesMap : l_2 {
    val h = HashMap<a_2, Any>()
    override val keys: Set<a_2> get() = h.keys
    override fun isEmpty() = h.isEmpty()
    override fun c(key: a_2): Any? = h[key]
    override fun b(key: a_2, value: Any) { h[key] = value }
    override fun a(key: a_2) { h.remove(key) }
}

/** ValuesMap of strings (headers, query parameters). */
typealias r_2 = ValuesMap<String>

/** `entries()`. */
fun r_2.a() = entries()

/** The empty attributes. */
object g_2 {
    /** `emptyAttributes()`. */
    val h: Attributes = emptyAttributes()
}
