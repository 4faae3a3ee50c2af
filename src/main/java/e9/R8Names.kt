@file:Suppress("ClassName", "unused")

package e9

import kotlin.enums.EnumEntries

/* R8 names of package e9: kotlin.enums. */

/** The entries of an enum class. */
typealias a_2 = EnumEntries<*>
