@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package a0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/* R8 names of package a0: androidx.compose.foundation.lazy. */

typealias f_2 = LazyListScope
typealias y_2 = LazyListState

/*
 * f_2 also stands for LazyListScope's static `item$default` (`a0.f_2.d(scope, content)`); a
 * Kotlin type alias can't carry static members, so that call has no mapping here.
 */

/** `items(count, key, contentType, itemContent)` of the compiled form. */
fun LazyListScope.e(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** `item(content = content)` of the compiled form. */
fun LazyListScope.d(content: Any) = item(content = content as @Composable LazyItemScope.() -> Unit)

/**
 * The forms a file needs where f_2 stands both for the scope it casts to and for the scope's
 * static `item$default` (`a0.f_2.d(scope, content)`), which no type alias can carry; such a file
 * imports `a0.Raw as a0`. Its casts to f_2 and q_2 hold only for objects that implement them.
 */
object Raw {
    interface f_2 : LazyListScope {
        companion object {
            @JvmStatic
            fun d(scope: LazyListScope, content: Any) = scope.d(content)
        }
    }

    /** A measured lazy list item (an internal class of the library), placed by `b`. */
    interface q_2 {
        fun b(scope: Any)
    }
}
