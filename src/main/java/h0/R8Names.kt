package h0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/*
 * R8 names of package h0: Compose foundation's text layout inputs. The library's class is internal,
 * so it is written here from what its callers read.
 */

/**
 * The inputs a text layout was measured for (foundation's internal MinLinesConstrainer): layout
 * direction [a], resolved style [b], density [c] and font family resolver [d].
 */
class b_2(
    val a: LayoutDirection,
    val b: TextStyle,
    val c: Density,
    val d: FontFamily.Resolver,
) {
    companion object {
        /** The last instance built, shared by the whole program. */
        @JvmField
        var h: b_2? = null
    }
}
