/*
 * Gives short aliases for Compose lazy-list types and uses reflection to reach two things Compose
 * keeps private: LazyListState's scrollPosition field and the item provider implementation's
 * constructor. f returns a scroll position's nearestRangeState.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package b0

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.State

/* R8 names of package b0: androidx.compose.foundation.lazy. */

/** LazyListIntervalContent */
typealias i = LazyListIntervalContent

/** LazyListState */
typealias y = LazyListState

/** LazyListState's private scrollPosition. */
val LazyListState.a: LazyListScrollPosition
    get() = LazyListState::class.java.getDeclaredField("scrollPosition").let {
        // getDeclaredField finds only fields declared on LazyListState itself, and it runs on
        // every read of a. Reading a private field without isAccessible throws
        // IllegalAccessException.
        it.isAccessible = true
        it.get(this) as LazyListScrollPosition
    }

/** LazyListScrollPosition.nearestRangeState */
val LazyListScrollPosition.f: State<IntRange> get() = nearestRangeState

/** LazyListItemProviderImpl(state, content, keyIndexMap), with its own item scope; the class is private to Compose. */
fun k(state: LazyListState, content: LazyListIntervalContent, keyIndexMap: LazyLayoutKeyIndexMap): LazyListItemProvider =
    Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl").declaredConstructors.single().let {
        // single() throws unless the class has exactly one declared constructor. newInstance
        // passes its four arguments in that constructor's order, with a new LazyItemScopeImpl on
        // each call to k.
        it.isAccessible = true
        it.newInstance(state, content, LazyItemScopeImpl(), keyIndexMap) as LazyListItemProvider
    }
