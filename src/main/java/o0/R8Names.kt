@file:Suppress("ClassName", "unused")

package o0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/* R8 names of package o0: material3 design tokens. */

/** Shape tokens, each with the shape the theme gives it. */
object x_2 {
    /** `ShapeKeyTokens.CornerFull`: a full corner, the circle shape. */
    @JvmField
    val d: Shape = CircleShape
}
