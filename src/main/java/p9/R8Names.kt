@file:Suppress("ClassName", "unused")

package p9

/* R8 names of package p9: kotlin.ranges. */

typealias g = IntRange
