package app.calllog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.ui.graphics.vector.ImageVector

/** The call log row's transcript icon. */
object TranscriptIcon {
    fun get(): ImageVector = Icons.AutoMirrored.Filled.Notes
}
