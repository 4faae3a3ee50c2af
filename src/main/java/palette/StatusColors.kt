package palette

import app.theme.AppColors

/** The dot of an account's registration: registered, registering, without registration, failed. */
object StatusColors {
    val registered get() = AppColors.success
    val registering get() = AppColors.primary
    val neutral get() = AppColors.muted
    val failed get() = AppColors.error
}
