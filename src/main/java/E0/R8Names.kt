@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package E0

import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/* R8 names of package E0: androidx.compose.ui.draw. */

/** CacheDrawModifierNodeImpl (private to Compose; callers reach it as the CacheDrawModifierNode it is). */
typealias b = CacheDrawModifierNode

/** CacheDrawScope */
typealias c = CacheDrawScope

/** CacheDrawModifierNodeImpl.block */
val CacheDrawModifierNode.l0: (CacheDrawScope) -> DrawResult
    get() = javaClass.getDeclaredMethod("getBlock").let { it.isAccessible = true; it.invoke(this) as (CacheDrawScope) -> DrawResult }
