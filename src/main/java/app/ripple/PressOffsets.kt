package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/**
 * Shifts presses by [offset] (StateCollector tag 5); [presses] maps each press to its shifted copy
 * so its release or cancel names the same copy.
 */
open class PressOffsets(var offset: Offset) {
    val presses = HashMap<PressInteraction.Press, PressInteraction.Press>()
}
