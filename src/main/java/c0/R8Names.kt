@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "ClassName", "FunctionName", "unused")

package c0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* R8 names of package c0: androidx.compose.foundation.lazy.layout. */

/** The item provider; c() = itemCount. */
typealias v_2 = LazyLayoutItemProvider

fun LazyLayoutItemProvider.c(): Int = itemCount

/** The semantic state of a lazy layout. */
typealias F_2 = LazyLayoutSemanticState

/** The scroll-to-index action's coroutine body: `state.scrollToItem(index)`. */
fun K_2(state: LazyLayoutSemanticState, index: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.scrollToItem(index) }
