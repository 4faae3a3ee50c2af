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
