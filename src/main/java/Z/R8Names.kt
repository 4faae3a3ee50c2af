package Z

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** foundation-layout's RowScopeInstance under its R8 name; [a] is the instance. */
object d0_2 : RowScope by (
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
) {
    val a: d0_2 get() = this

    /** `weight(1f, fill)` of a row child. */
    fun a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
}
