@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/* R8 names in androidx.compose.foundation.layout, called the compiled way (sizes as floats in dp,
 * a `$default` mask last where the call leaves a parameter to its default). */

/** SizeKt. */
object c_2 {
    /** `Modifier.fillMaxSize()`. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** `fillMaxWidth(fraction)`. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `height(height)`. */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** `heightIn(min, max)`. */
    @JvmStatic
    fun g(modifier: Modifier, min: Number, max: Number, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 != 0) Dp.Unspecified else Dp(min.toFloat()),
        if (defaults and 2 != 0) Dp.Unspecified else Dp(max.toFloat()),
    )

    /** `size(size)`. */
    @JvmStatic
    fun l(modifier: Modifier, size: Number): Modifier = modifier.size(Dp(size.toFloat()))

    /** `widthIn(min, max)`. */
    @JvmStatic
    fun p(modifier: Modifier, min: Number, max: Number, defaults: Int): Modifier = modifier.widthIn(
        if (defaults and 1 != 0) Dp.Unspecified else Dp(min.toFloat()),
        if (defaults and 2 != 0) Dp.Unspecified else Dp(max.toFloat()),
    )
}

/** PaddingKt. */
object a_2 {
    /** `padding(paddingValues)`. */
    @JvmStatic
    fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** `padding(all)`. */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** `padding(start, top, end, bottom)`. */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) Dp(0f) else Dp(start),
            top = if (defaults and 2 != 0) Dp(0f) else Dp(top),
            end = if (defaults and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (defaults and 8 != 0) Dp(0f) else Dp(bottom),
        )
}
