@file:Suppress("ClassName", "unused")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import semantics.SemanticsRole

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

    /** `clickable(interactionSource, indication, enabled, role = role, onClick)`, the `$default` form without a label. */
    @JvmStatic
    fun c(
        modifier: Modifier, interactionSource: InteractionSource?, indication: Indication?, enabled: Boolean,
        role: SemanticsRole?, onClick: Function0<*>, defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = if (defaults and 1 != 0) null else interactionSource as MutableInteractionSource?,
        indication = if (defaults and 2 != 0) null else indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        role = if (defaults and 16 != 0) null else role?.role,
        onClick = { onClick() },
    )
}
