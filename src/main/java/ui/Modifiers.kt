package ui

import androidx.compose.ui.Modifier

/** The empty Modifier chain. */
object Modifiers {
    @JvmField
    val EMPTY: UiModifier = UiModifier.of(Modifier)
}
