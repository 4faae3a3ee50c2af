package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** The preview icon (which icon is a guess). */
object PreviewIcon {
    fun vector(): ImageVector = Icons.Filled.Visibility
}
