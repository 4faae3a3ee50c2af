@file:Suppress("ClassName", "unused")

package y4

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes

/* R8 names of package y4: aws.smithy.kotlin.runtime.collections (smithy-kotlin runtime-core). */

/** Attributes. */
typealias b_2 = Attributes

/** The empty attributes. */
object g_2 {
    /** `emptyAttributes()`. */
    val h: Attributes = emptyAttributes()
}
