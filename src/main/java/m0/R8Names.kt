@file:Suppress("ClassName", "unused")

package m0

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/* R8 names of package m0: the Compose ripple. */

object s_2 {
    /** The ripple (bounded, radius, color); a `$default` bit leaves that argument's default. */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, color: Long, composer: Composer, changed: Int, defaults: Int): IndicationNodeFactory =
        ripple(
            bounded = if (defaults and 1 != 0) true else bounded,
            radius = if (defaults and 2 != 0) Dp.Unspecified else Dp(radius),
            color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        )
}
