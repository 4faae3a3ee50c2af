package app.map

import androidx.compose.material3.Text
import app.crm2.ThreeTextContent

/** Text for the slot of [codes] chosen by [slot]. */
@androidx.compose.runtime.Composable
fun ThreeSlotContent(
    slot: Int,
    codes: ThreeTextContent
) {
    // Any slot other than 0 or 1, negatives included, shows the tertiary text.
    when (slot) {
        0 -> Text(
            text = codes.primaryText
        )
        1 -> Text(
            text = codes.secondaryText
        )
        else -> Text(
            text = codes.tertiaryText
        )
    }
}
