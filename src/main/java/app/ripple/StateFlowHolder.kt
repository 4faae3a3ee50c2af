package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * A ripple's interaction handler (StateCollector tag 4): presses add and remove ripples, hover,
 * focus and drag go to [stateLayer].
 */
abstract class StateFlowHolder(val stateLayer: InteractionLayer) {
    abstract fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope)

    abstract fun removeRipple(interaction: PressInteraction.Press)
}
