package app.feature

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/** [style] with every unset value filled in by its default for [direction]. */
fun resolveStyle(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
