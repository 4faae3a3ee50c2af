/*
 * Gives short names to Compose foundation scrolling: a ScrollScope.scrollBy forwarder, two
 * animateScrollBy forwarders, and a reflective read of ContentInViewNode's private
 * reverseDirection flag. The Int overload of animateScrollBy converts its pixel count to Float
 * first, so 12 becomes 12f. Each call goes straight to the library and keeps no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package W

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/** androidx.compose.foundation.gestures.ScrollScope */
typealias o0_2 = ScrollScope

/** ScrollScope.scrollBy(pixels): the pixels consumed. */
fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)

/** androidx.compose.foundation.gestures.ScrollExtensionsKt */
object S_2 {
    /** ScrollableState.animateScrollBy(value, animationSpec) */
    @JvmStatic
    suspend fun c(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value, animationSpec)

    /** ScrollableState.animateScrollBy(value, animationSpec), for a whole number of pixels. */
    @JvmStatic
    suspend fun c(state: ScrollableState, value: Int, animationSpec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value.toFloat(), animationSpec)
}

/** ContentInViewNode (internal); l0 = reverseDirection, a private field. */
typealias q_2 = androidx.compose.foundation.gestures.ContentInViewNode

/**
 * getDeclaredField searches only the runtime class's own fields, and getBoolean reads the flag
 * without boxing; the lookup repeats on every read.
 */
val androidx.compose.foundation.gestures.ContentInViewNode.l0: Boolean
    get() = javaClass.getDeclaredField("reverseDirection").apply { isAccessible = true }.getBoolean(this)
