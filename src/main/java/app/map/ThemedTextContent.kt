/*
 * Builds a composable lambda that shows a single label or icon from a ClientDetailStrings bundle,
 * picked by an integer kind. Callers can then pass ready-made slot content instead of writing
 * their own lambda for each case.
 */
package app.map

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.crm2.ClientDetailStrings
import app.dialer.ui.actionIcon
import app.dialer.ui.addIcon
import app.dialer.ui.headerIcon
import app.icons.leadingIcon
import app.theme.AppColors

fun ThemedTextContent(typography: ClientDetailStrings, kind: Int): @Composable () -> Unit = {
    when (kind) {
        0 -> Text(text = typography.primaryActionLabel)
        // Only kinds 1 and 7 set a tint; the other icons use Icon's default tint.
        1 -> Icon(imageVector = actionIcon, contentDescription = typography.primaryActionIconDescription, tint = AppColors.foreground)
        2 -> Text(text = typography.secondaryActionLabel)
        3 -> Icon(imageVector = actionIcon, contentDescription = typography.secondaryActionIconDescription)
        4 -> Text(text = typography.addActionLabel)
        5 -> Icon(imageVector = addIcon, contentDescription = typography.addIconDescription)
        6 -> Icon(imageVector = leadingIcon, contentDescription = typography.leadingIconDescription)
        // The header icon uses the header label as its content description, the same string that
        // kind 8 shows as text.
        7 -> Icon(imageVector = headerIcon, contentDescription = typography.headerLabel, tint = AppColors.foreground)
        8 -> Text(text = typography.headerLabel)
        9 -> Text(text = typography.headingText)
        10 -> Text(text = typography.bodyText)
        11 -> Text(text = typography.captionText)
        12 -> Text(text = typography.hintText)
        else -> Text(text = typography.footerText)
    }
}
