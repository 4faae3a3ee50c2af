package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.crm.CrmEvent
import app.crm2.FlyerStrings

/** A card's click; kind 2 (the flyer card's header) runs [target]. */
class ClickAction(private val target: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = target()
}

/** A card's expanded part; kind 9 (the flyer card's) lists the flyer's events ([items]) as the flyers route does, or noEvents. */
class ExpandedContent(
    private val strings: FlyerStrings,
    private val kind: Int,
    private val items: List<*>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Text(strings.events, style = MaterialTheme.typography.labelLarge)
            if (items.isEmpty()) Text(strings.noEvents)
            for (item in items) {
                val event = item as CrmEvent
                Text(listOfNotNull(event.type, event.code, event.createdAt).joinToString(" "))
            }
        }
    }
}
