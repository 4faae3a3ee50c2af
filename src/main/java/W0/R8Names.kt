package W0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag

/** androidx.compose.ui.platform.TestTagKt */
object K_2 {
    /** Modifier.testTag(tag) */
    @JvmStatic
    fun A(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** androidx.compose.ui.platform.AbstractComposeView */
typealias a_2 = AbstractComposeView

/** AbstractComposeView.Content(), run with the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AbstractComposeView.a(changed: Int, composer: Composer) {
    (@Composable { Content() } as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** android.content.ComponentCallbacks, as the composition registers them with the application. */
typealias T_2 = android.content.ComponentCallbacks
