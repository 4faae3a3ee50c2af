/*
 * Renders one flyer card body as a column. A clickable header carries the title, category, view
 * count and confirmation count, a second row carries the link or a fallback text plus the update
 * time, and an expandable section below shows the items. The header click goes through the
 * supplied expand handler, while the link button uses the separate click callback.
 */
package app.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ClickAction
import app.components.ExpandedContent
import app.crm.FlyerCard
import app.crm2.FlyerStrings
import app.theme.Success
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.TextSecondary
import java.util.Locale

internal class FlyerCardContent(
    private val onExpand: ClickHandler,
    private val enabled: Boolean,
    private val flyer: FlyerCard,
    private val onClick: () -> Unit,
    private val strings: FlyerStrings,
    private val items: List<*>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope parameter is not used; the content lays out its own padded Column.
        Column(modifier = Modifier.padding(12.dp)) {
            // The click action is rebuilt only when the expand handler instance changes, so
            // recompositions reuse the same lambda.
            val onHeaderClick = remember(onExpand) { ClickAction(onExpand, 2) }
            Row(
                modifier = Modifier.clickable(onClick = onHeaderClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(flyer.title, color = TextPrimary, fontWeight = FontWeight.SemiBold)
                val category = flyer.category
                // Locale.ROOT keeps the uppercasing independent of the device locale, avoiding
                // mappings such as the Turkish dotted i.
                if (category != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        category.uppercase(Locale.ROOT),
                        color = TextSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // The weighted spacer pushes the two counters to the end of the header row.
                Spacer(Modifier.weight(1f))
                Text("\ud83d\udc41 " + flyer.views, style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.width(8.dp))
                val confirmations = flyer.confirmations
                // The count is coloured with Success only when it is above zero; 0 is shown in
                // TextMuted.
                Text(
                    "\u2713 " + confirmations,
                    color = if (confirmations > 0) Success else TextMuted,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                val link = flyer.link
                // A link made only of spaces counts as absent and shows the no-link text instead
                // of a button.
                if (link != null && !link.isBlank()) {
                    // Zero content padding keeps the button's label aligned with the text rows
                    // above it.
                    TextButton(
                        onClick = onClick,
                        contentPadding = PaddingValues(0.dp),
                        content = FlyerCardLabel(flyer, 1),
                    )
                } else {
                    Text(
                        strings.noLinkText,
                        color = TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The spacer pushes the timestamp to the row's end whichever branch rendered.
                Spacer(Modifier.weight(1f))
                val updatedAt = flyer.updatedAt
                // With no update time, nothing is drawn on the right side of the row.
                if (updatedAt != null) {
                    Text(
                        formatTimestamp(updatedAt),
                        color = TextSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // The unscoped overload, not ColumnScope.AnimatedVisibility.
            androidx.compose.animation.AnimatedVisibility(
                visible = enabled,
                content = ExpandedContent(strings, 9, items),
            )
        }
    }
}
