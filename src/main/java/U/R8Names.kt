package U

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/*
 * R8 names of androidx.compose.animation.core. A `$default` mask bit set leaves the library
 * default of that parameter in place.
 */

/** androidx.compose.animation.core.Animatable */
typealias c_2 = Animatable<*, *>

/** Animatable.value */
fun Animatable<*, *>.d(): Any? = value

/** androidx.compose.animation.core.FiniteAnimationSpec */
typealias A_2 = FiniteAnimationSpec<*>

/** SpringSpec() through its default-argument constructor: every [mask] bit leaves a default. */
@Suppress("UNUSED_PARAMETER")
fun V_2(mask: Int, marker: Any?): SpringSpec<Float> = SpringSpec()

/** androidx.compose.animation.core.TwoWayConverter */
typealias o0_2 = TwoWayConverter<*, *>

/** The Float converter, the default one of an animation of floats. */
object p0_2 {
    @JvmField
    val a: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

/** androidx.compose.animation.core.AnimatableKt, AnimationSpecKt */
object d_2 {
    /** Animatable(initialValue) */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /**
     * spring(dampingRatio, stiffness, visibilityThreshold); R8 dropped the damping ratio, which
     * every caller leaves at its default. Mask bits: 0 dampingRatio, 1 stiffness, 2 threshold.
     */
    @JvmStatic
    fun <T> q(stiffness: Float, mask: Int, visibilityThreshold: T?): SpringSpec<T> = spring(
        stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
    )

    /**
     * The duration scale of [context]: the scale factor of its MotionDurationScale, 1 without one.
     * A negative factor is refused.
     */
    @JvmStatic
    fun o(context: CoroutineContext): Float {
        val scale = context[MotionDurationScale]?.scaleFactor ?: 1f
        check(scale >= 0f) { "negative scale factor" }
        return scale
    }

    /** tween(durationMillis, delayMillis, easing); mask bits: 0 duration, 1 delay, 2 easing. */
    @JvmStatic
    fun <T> r(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, mask: Int): TweenSpec<T> =
        if (mask and 4 != 0 || easing == null) {
            tween(
                durationMillis = if (mask and 1 != 0) androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis else durationMillis,
                delayMillis = if (mask and 2 != 0) 0 else delayMillis,
            )
        } else {
            tween(
                durationMillis = if (mask and 1 != 0) androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis else durationMillis,
                delayMillis = if (mask and 2 != 0) 0 else delayMillis,
                easing = easing,
            )
        }
}

/** androidx.compose.animation.core.AnimationScope */
typealias j = androidx.compose.animation.core.AnimationScope<*, *>

/** androidx.compose.animation.core.Transition.Segment */
typealias e0_2 = androidx.compose.animation.core.Transition.Segment<*>

/** Segment.initialState */
fun androidx.compose.animation.core.Transition.Segment<*>.a(): Any? = initialState

/** Segment.targetState */
fun androidx.compose.animation.core.Transition.Segment<*>.c(): Any? = targetState
