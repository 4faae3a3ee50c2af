@file:Suppress("ClassName", "unused")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/* R8 names in androidx.compose.foundation. */

/** ClickableKt. */
object a_2 {
    /** `clickable(enabled, onClickLabel, role, onClick)`; a `$default` bit leaves that argument's default. */
    @JvmStatic
    fun d(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, defaults: Int,
    ): Modifier = modifier.clickable(
        enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        role = if (defaults and 4 != 0) null else role,
        onClick = { onClick() },
    )
}
