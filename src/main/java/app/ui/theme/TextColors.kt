package app.ui.theme

import app.theme.AppColors
import app.theme.ErrorColor
import app.theme.MutedTextColor

/** Text colours of the CRM panels (FilterPanel): muted descriptions, hints and error lines. */
val MutedText = MutedTextColor
val HintText = AppColors.primary
val ErrorText = ErrorColor

/** The call screen's recording line. */
val RecordingRed = AppColors.error

/** The flyer results' stat card colours (app.ui.components.StatCard). */
object StatColors {
    val total = AppColors.primary
    val active = AppColors.success
    val pending = AppColors.muted
    val closed = AppColors.onSurface
}
