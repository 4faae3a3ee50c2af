package app.ui.theme

import app.theme.AppColors

/** Text colours of the CRM panels (FilterPanel): muted descriptions, hints and error lines. */
val MutedText = AppColors.muted
val HintText = AppColors.primary
val ErrorText = AppColors.error
