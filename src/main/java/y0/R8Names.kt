@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package y0

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/* R8 names of package y0: androidx.compose.runtime.saveable. */

typealias a_2 = SaverScope
typealias b_2 = SaveableStateHolder
typealias l_2 = Saver<Any?, Any>

/** `save(value)` in the given saver scope. */
fun Saver<Any?, Any>.d(scope: SaverScope, value: Any?): Any? = with(this) { scope.save(value) }
