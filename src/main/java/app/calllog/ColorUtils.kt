package app.calllog

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Tints of the call log's direction icons. */
object ColorUtils {
    val CallReceivedTint = AppColors.primary
    val CallMadeTint = Color(0xFF16A34A)
    val CallMissedTint = AppColors.error
}
