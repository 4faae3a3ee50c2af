@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package E0

import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/* R8 names of package E0: androidx.compose.ui.draw. */

/** CacheDrawModifierNodeImpl */
typealias b = CacheDrawModifierNodeImpl

/** CacheDrawScope */
typealias c = CacheDrawScope

/** CacheDrawModifierNodeImpl.block */
val CacheDrawModifierNodeImpl.l0: (CacheDrawScope) -> DrawResult get() = block
