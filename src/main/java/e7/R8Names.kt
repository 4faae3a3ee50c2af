@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package e7

import androidx.compose.animation.ContentTransform
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow
import p0.composableValue

/* R8 names of package e7: merged top-level functions of several libraries. */

object k6_2 {
    /** `collectAsState()` of a state flow. */
    @JvmStatic
    fun <T> c(flow: StateFlow<T>, composer: Composer): State<T> = composableValue(composer) { flow.collectAsState() }
}

object o0_2 {
    /** `clip(shape)`. */
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object d6_2 {
    /** `coerceAtLeast(minimumValue)`. */
    @JvmStatic
    fun a(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)

    /** `coerceAtMost(maximumValue)`. */
    @JvmStatic
    fun c(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)
}

object g7 {
    /** `enter togetherWith exit`. */
    @JvmStatic
    fun d(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}

/** The cached instance of an icon vector, built on first use. */
object g5_2 {
    @JvmField
    var a: ImageVector? = null
}

/** The device keep-alive's start (keepalive.KeepAliveController). */
object p6_2 {
    @JvmStatic
    fun c(context: android.content.Context) = keepalive.KeepAliveController.start(context)
}

/** The dial pad icon (`Icons.Filled.Dialpad`). */
object r0_2 {
    @JvmStatic
    fun a(): ImageVector = androidx.compose.material.icons.Icons.Filled.Dialpad
}
