/*
 * Draws one figure of a results screen as a Material card. The value is shown large in the given
 * colour above its label in small body type, and the caller's modifier sizes and places the card.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One figure of a results screen: its [value] in [color] over its [label]. */
@Composable
fun StatCard(label: String, value: String, color: Color, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(8.dp)) {
            // Only the value takes color; the label keeps the theme's default text colour.
            Text(value, color = color, style = MaterialTheme.typography.titleLarge)
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}
