@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/* R8 names in androidx.compose.ui.layout. */

object a_2 {
    /** `layoutId(layoutId)`. */
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    /** `onGloballyPositioned(onGloballyPositioned)`. */
    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
}
