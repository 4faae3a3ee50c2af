/*
 * Wraps a labeled button's arguments as a composable lambda that ignores changed and passes
 * bitmask, with its lowest bit set, through d_2.Z.
 */
package app.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import p0.d_2

class CallUiRender(
    val icon: ImageVector,
    val color: Long,
    val title: String,
    val description: String,
    val onClick: () -> Unit,
    val bitmask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LabeledButton(icon, color, title, description, onClick, composer, d_2.Z(bitmask or 1))
    }
}
