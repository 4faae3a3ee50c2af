@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.lazy

/* R8 names in androidx.compose.foundation.lazy. */

/** The scope of a lazy list item. */
typealias a_2 = LazyItemScope
