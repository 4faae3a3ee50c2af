package app.ripple

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

object RippleAnimations {
    /** The state layer's fade for hover, and for leaving hover or focus. */
    val defaultTween = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)
}
