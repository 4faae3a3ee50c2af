package theme

import app.theme.AppColors
import app.theme.ColumnBackground

/** The colours of a client's card: its name, secondary lines, an overdue follow-up and its tags. */
object LeadColors {
    val title get() = AppColors.onSurface
    val muted get() = AppColors.muted
    val warning get() = AppColors.error
    val tagBackground get() = ColumnBackground
}
