/*
 * Supplies small Compose pieces for loading, message and titled screens and for coloured status
 * badges, plus helpers that turn loosely formatted date strings into display text or a past check.
 * All three date helpers go through one private parser, so a null, blank or unparseable value
 * becomes a dash or counts as not past. The two formatters are created once per file with the
 * default locale and shared by every call.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.crm.LeadConstants
import app.feature.layoutBox
import app.theme.AppColors
import n0.G1_2
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

@Composable
fun showMessage(message: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = message, color = AppColors.messageColor)
    }
}

@Composable
fun showMessageWithAction(message: String, action: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, color = AppColors.foreground)
        // The spacer and button are added only when an action is passed; the default null gives a
        // text-only column.
        if (action != null) {
            layoutBox(Modifier.height(12.dp))
            G1_2.a(onClick = action, content = StatusComposables.buttonContent)
        }
    }
}

@Composable
fun showProgressIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so callers can add
    // padding or height while the spinner stays centred across the full width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTitledSection(
    title: String,
    header: @Composable RowScope.() -> Unit = StatusComposables.defaultHeader,
    actions: @Composable () -> Unit = StatusComposables.defaultActions,
    content: @Composable (PaddingValues) -> Unit
) {
    // The header lambda fills the top bar's actions slot and the actions lambda becomes the
    // floating action button. Scaffold hands its inner padding to content, which has to apply it
    // to stay clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = title) }, actions = header)
        },
        floatingActionButton = actions,
        containerColor = AppColors.screenBackground,
        content = content
    )
}

@Composable
fun showStatusCard(status: String, label: String, modifier: Modifier = Modifier) {
    // A status that is missing from the colour map falls back to one fixed default colour, so
    // every status still gets a badge.
    val statusColor = Color(LeadConstants.statusColors[status] ?: 4287931320L)
    // Fifty percent corners make the row a pill, and the same shape turns the square 8dp dot below
    // into a circle.
    val shape = RoundedCornerShape(50)
    // The clip comes before the background so the faint status tint follows the pill outline. The
    // padding comes after it so the tint also covers the padded area.
    Row(
        modifier = modifier
            .clip(shape)
            .background(color = statusColor.copy(alpha = 0.16F))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(8.dp).clip(shape).background(color = statusColor)
        )
        layoutBox(Modifier.width(6.dp))
        Text(text = label, color = AppColors.statusLabelColor, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * The result is the day-month-year text, or a dash when the string is null, blank or matches none
 * of the parser's three forms.
 */
fun formatDate(s: String?): String {
    return parseInstant(s)?.let { dateFormat.format(Date.from(it)) } ?: "—"
}

fun formatDateTime(s: String?): String {
    return parseInstant(s)?.let { dateTimeFormat.format(Date.from(it)) } ?: "—"
}

/**
 * When the string cannot be parsed the result is false, so missing dates are never shown as
 * overdue. A date-only value counts from local midnight.
 */
fun isInPast(s: String?): Boolean {
    return parseInstant(s)?.isBefore(Instant.now()) == true
}

// Tries an ISO instant, then an offset date-time, then a plain local date at start of day.
private fun parseInstant(s: String?): Instant? = if (s == null || s.isBlank()) {
    // Blank strings return early without any parse attempt.
    null
} else {
    // Each parser's exception is swallowed by runCatching so the next form is tried in order, and
    // null comes back only after all three fail.
    runCatching { Instant.parse(s) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(s).toInstant() }.getOrNull()
        ?: runCatching { LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant() }.getOrNull()
}

/**
 * Both formatters use the JVM's default time zone, the same zone used for date-only strings, so a
 * date-only value prints as its own day.
 */
private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
