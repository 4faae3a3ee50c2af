@file:Suppress("ClassName", "unused")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/* R8 names in androidx.compose.ui.focus. */

object a_2 {
    /** `focusRequester(focusRequester)`. */
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
