@file:Suppress("ClassName", "unused")

package f7

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p0.invokeComposable

/* R8 names of package f7: foundation layout composables. */

object i_2 {
    /** `Spacer(modifier)`. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer) = invokeComposable(composer) { Spacer(modifier) }
}
