@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/* R8 names in androidx.compose.ui.draw. */

object a_2 {
    /** `drawWithContent(onDraw)`. */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
