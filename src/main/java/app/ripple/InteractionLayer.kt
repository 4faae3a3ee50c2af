package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State

/**
 * The state layer drawn under hover, focus and drag: the interactions still on, the one shown,
 * and its alpha, faded in and out as StateCollector tag 4 decides.
 */
class InteractionLayer(val rippleAlpha: State<RippleAlpha>) {
    val interactions: MutableList<Interaction> = mutableListOf()
    var currentInteraction: Interaction? = null
    val alpha = Animatable(0f)

    suspend fun fadeIn(target: Float, spec: AnimationSpec<Float>) {
        alpha.animateTo(target, spec)
    }

    suspend fun fadeOut(spec: AnimationSpec<Float>) {
        alpha.animateTo(0f, spec)
    }
}
