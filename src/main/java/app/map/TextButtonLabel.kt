package app.map

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.crm.textVariant

/** Text button content showing the display label registered for [text]. */
@Composable
internal fun TextButtonLabel(
    text: String,
) = Text(textVariant(text).label)

/** Text button content showing [text] in the title style. */
@Composable
internal fun TitleButtonLabel(
    text: String,
) = Text(text, style = MaterialTheme.typography.titleMedium)
