@file:Suppress("ClassName", "unused")

package m5

/* R8 names of package m5: aws.smithy.kotlin.runtime.time (smithy-kotlin runtime-core). */

/** Instant. */
typealias d_2 = aws.smithy.kotlin.runtime.time.Instant
