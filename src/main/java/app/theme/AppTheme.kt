package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's colours. */
object AppColors {
    val primary = Color(0xFF0369A1)
    val background = Color(0xFFF8FAFC)
    val surface = Color.White
    val onSurface = Color(0xFF0F172A)
    val muted = Color(0xFF64748B)
    val error = Color(0xFFDC2626)
    val success = Color(0xFF16A34A)

    // The same colours under the names the CRM screens (app.map) read.
    val messageColor get() = muted
    val foreground get() = onSurface
    val screenBackground get() = background
    val statusLabelColor get() = onSurface
    val secondary get() = muted
}

/** The pipeline board's colours: a column, a card, a column's count, muted text. */
val ColumnBackground = Color(0xFFF1F5F9)
val CardBackground = AppColors.surface
val CountColor = AppColors.muted
val MutedTextColor = AppColors.muted

/** The dot of the call's recording row. */
val RecordIndicator = AppColors.error

/** The flyer card's text colours (app.map.FlyerCardContent). */
val TextPrimary = AppColors.onSurface
val TextSecondary = AppColors.muted
val TextMuted = AppColors.muted
val Success = AppColors.success

/** The client card's tab row. */
val TabBarColor = AppColors.surface

/** The colour of error lines (the create form's). */
val ErrorColor = AppColors.error

/** Material theme in the app's colours. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary,
            background = AppColors.background,
            surface = AppColors.surface,
            onSurface = AppColors.onSurface,
            error = AppColors.error,
        ),
        content = content,
    )
}
