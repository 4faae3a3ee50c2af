/*
 * Composable bodies chosen by an integer kind: kind 0 draws the preview icon with no content
 * description, and any other kind shows the fixed text "123456". The companion holds one shared
 * instance of each kind.
 */
package app.auth

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.PreviewIcon

/** Shared composable bodies: a plain icon and a sample six-digit code. */
internal class PreviewComposable(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Icon(PreviewIcon.vector(), contentDescription = null)
            else -> Text("123456")
        }
    }

    companion object {
        val icon = PreviewComposable(0)
        val sampleCode = PreviewComposable(1)
    }
}
