/*
 * Composable that shows the settings entry as text when mode is 0, and as an icon otherwise.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.crm2.NavLabels as UiStrings

internal class SettingsIconContent(
    private val mode: Int,
    private val theme: UiStrings,
) {
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            Text(theme.settings)
            return
        }
        // Any nonzero mode lands here, and the same label becomes the icon's accessibility
        // description.
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = theme.settings,
        )
    }
}
