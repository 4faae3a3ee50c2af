package ui

import androidx.compose.ui.Modifier

/** A Compose Modifier as the Java modifier helpers type it. */
interface UiModifier : Modifier {
    companion object {
        @JvmStatic
        fun of(modifier: Modifier): UiModifier = modifier as? UiModifier ?: object : UiModifier, Modifier by modifier {}
    }
}
