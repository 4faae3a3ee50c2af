package app.map

import androidx.compose.material3.Text
import app.crm.TwoTextContent

/** Text for the slot of [content] chosen by [slot]. */
@androidx.compose.runtime.Composable
fun TwoSlotContent(
    slot: Int,
    content: TwoTextContent
) {
    // Every slot except 0, negatives included, shows the secondary text.
    when (slot) {
        0 -> Text(
            text = content.primaryText
        )
        else -> Text(
            text = content.secondaryText
        )
    }
}
