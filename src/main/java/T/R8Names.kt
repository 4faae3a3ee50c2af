@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package T

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/*
 * R8 names of androidx.compose.animation. A `$default` mask bit set leaves the library default of
 * that parameter in place.
 */

/** androidx.compose.animation.EnterTransition */
typealias K_2 = EnterTransition

/** EnterTransition.None */
val EnterTransition.Companion.b: EnterTransition get() = EnterTransition.None

/** EnterTransition.plus(enter) */
fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter

/** androidx.compose.animation.ExitTransition */
typealias L_2 = ExitTransition

/** ExitTransition.None */
val ExitTransition.Companion.b: ExitTransition get() = ExitTransition.None

/** ExitTransition.data: the fade, slide, size change and scale it holds. */
val ExitTransition.a: androidx.compose.animation.TransitionData get() = data

/** TransitionData.hold: whether the exiting content stays until the transition ends. */
val androidx.compose.animation.TransitionData.d: Boolean get() = hold

/** ExitTransition.plus(exit) */
fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit

/** androidx.compose.animation.EnterExitTransitionKt */
object E_2 {
    /** fadeIn(animationSpec, initialAlpha); mask bit 1: initialAlpha. */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(animationSpec, if (mask and 2 != 0) 0f else initialAlpha)

    /** fadeOut(animationSpec), its target alpha at the default; [mask] bit 1 says so. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)

    /** slideInHorizontally(animationSpec, initialOffsetX) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetX: Function1<*, *>): EnterTransition =
        slideInHorizontally(animationSpec, initialOffsetX as (Int) -> Int)

    /** slideOutHorizontally(targetOffsetX = targetOffsetX), its animation spec at the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(targetOffsetX: Function1<*, *>): ExitTransition = slideOutHorizontally(targetOffsetX = targetOffsetX as (Int) -> Int)
}

/** androidx.compose.animation.ContentTransform */
typealias w_2 = ContentTransform

/** ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex) */
fun w_2(targetContentEnter: EnterTransition, initialContentExit: ExitTransition, targetContentZIndex: Float): ContentTransform =
    ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex)

/** ContentTransform.sizeTransform */
var ContentTransform.d: SizeTransform?
    get() = sizeTransform
    set(value) {
        sizeTransform = value
    }

/** androidx.compose.animation.SizeTransform */
typealias S_2 = SizeTransform

/** SizeTransform(clip, sizeAnimationSpec) */
fun S_2(clip: Boolean, sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>): SizeTransform =
    SizeTransform(clip, sizeAnimationSpec)

/** SizeTransform.createAnimationSpec as a function of the two sizes. */
val SizeTransform.b: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>
    get() = { initialSize, targetSize -> createAnimationSpec(initialSize, targetSize) }

/** androidx.compose.animation.AnimatedContentTransitionScope */
typealias m_2 = AnimatedContentTransitionScope<*>

/** initialState */
fun AnimatedContentTransitionScope<*>.a(): Any? = initialState

/** targetState */
fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

/** androidx.compose.animation.EnterExitState */
typealias x_2 = EnterExitState

/** The content sizes the transition scope keeps per target state. */
val AnimatedContentTransitionScope<*>.d: androidx.collection.MutableScatterMap<Any?, State<IntSize>>
    get() = (this as androidx.compose.animation.AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap

/** androidx.compose.animation.AnimatedVisibilityScope */
typealias s_2 = AnimatedVisibilityScope

/** androidx.compose.animation.AnimatedVisibilityScope, as its implementation is named. */
typealias t_2 = AnimatedVisibilityScope

/** AnimatedVisibilityScope.transition */
val AnimatedVisibilityScope.a: Transition<EnterExitState> get() = transition
