@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package U

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.updateState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.Transition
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

/** Animatable.internalState: the state its animations write. */
val Animatable<*, *>.c: AnimationState<*, *> get() = internalState

/**
 * Animatable.clampToBounds(value): [value] held within lowerBound..upperBound, per vector
 * component; a value already within them comes back as it is.
 */
@Suppress("UNCHECKED_CAST")
fun Animatable<*, *>.c(value: Any?): Any? {
    val converter = typeConverter as TwoWayConverter<Any?, AnimationVector>
    val lower = lowerBound?.let { converter.convertToVector(it) }
    val upper = upperBound?.let { converter.convertToVector(it) }
    if (lower == null && upper == null) return value
    val vector = converter.convertToVector(value)
    var clamped = false
    for (i in 0 until vector.size) {
        val min = lower?.get(i) ?: Float.NEGATIVE_INFINITY
        val max = upper?.get(i) ?: Float.POSITIVE_INFINITY
        if (vector[i] < min || vector[i] > max) {
            clamped = true
            vector[i] = vector[i].coerceIn(min, max)
        }
    }
    return if (clamped) converter.convertFromVector(vector) else value
}

/** androidx.compose.animation.core.AnimationState */
typealias l_2 = AnimationState<*, *>

/** AnimationState's value, as a state that can be set. */
@Suppress("UNCHECKED_CAST")
val AnimationState<*, *>.w: MutableState<Any?>
    get() {
        val state = this as AnimationState<Any?, *>
        return object : MutableState<Any?> {
            override var value: Any?
                get() = state.value
                set(value) {
                    state.value = value
                }

            override fun component1(): Any? = value

            override fun component2(): (Any?) -> Unit = { value = it }
        }
    }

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

    /** AnimationScope.updateState(state): copies the scope's value, velocity and times into [state]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(scope: AnimationScope<*, *>, state: AnimationState<*, *>) {
        (scope as AnimationScope<Any?, AnimationVector>).updateState(state as AnimationState<Any?, AnimationVector>)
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
typealias j = AnimationScope<*, *>

/** AnimationScope's value, as a state. */
val AnimationScope<*, *>.e: State<Any?>
    get() {
        val scope = this
        return object : State<Any?> {
            override val value: Any? get() = scope.value
        }
    }

/** AnimationScope.velocityVector */
val AnimationScope<*, *>.f: AnimationVector get() = velocityVector

/** AnimationScope.typeConverter */
val AnimationScope<*, *>.a: TwoWayConverter<*, *> get() = typeConverter

/** AnimationScope.cancelAnimation() */
fun AnimationScope<*, *>.a() = cancelAnimation()

/** TwoWayConverter.convertFromVector */
@Suppress("UNCHECKED_CAST")
val TwoWayConverter<*, *>.b: (AnimationVector) -> Any?
    get() = (this as TwoWayConverter<Any?, AnimationVector>).convertFromVector

/** androidx.compose.animation.core.Transition.Segment */
typealias e0_2 = androidx.compose.animation.core.Transition.Segment<*>

/** Segment.initialState */
fun androidx.compose.animation.core.Transition.Segment<*>.a(): Any? = initialState

/** Segment.targetState */
fun androidx.compose.animation.core.Transition.Segment<*>.c(): Any? = targetState

/** androidx.compose.animation.core.Transition */
typealias k0 = Transition<*>

/** An animation of a transition, as the transition holds it. */
typealias g0_2 = Transition<*>.TransitionAnimationState<*, *>

/** An animation a transition creates on first use. */
typealias d0_2 = Transition<*>.DeferredAnimation<*, *>

/** The child transitions of [parent], as children are added to them. */
class ChildTransitions(private val parent: Transition<*>) {
    /** Transition.addTransition(child) */
    fun add(child: Transition<*>): Boolean = parent.addTransition(child)
}

/** The animations of [parent], as animations are added to them. */
class TransitionAnimations(private val parent: Transition<*>) {
    /** Transition.addAnimation(animation) */
    @Suppress("UNCHECKED_CAST")
    fun add(animation: Transition<*>.TransitionAnimationState<*, *>): Boolean =
        (parent as Transition<Any?>).addAnimation(animation as Transition<Any?>.TransitionAnimationState<*, *>)
}

/** Transition's child transitions. */
val Transition<*>.i: ChildTransitions get() = ChildTransitions(this)

/** Transition's animations. */
val Transition<*>.h: TransitionAnimations get() = TransitionAnimations(this)
