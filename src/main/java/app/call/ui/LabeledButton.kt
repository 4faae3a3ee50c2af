/*
 * Draws a round, colour-filled call button with its title underneath. The composable overload
 * builds the button; the second overload takes the colour as a packed Long and an explicit
 * Composer, rebuilds the Color from those bits and forwards to the first through invokeComposable,
 * so both overloads draw the same thing.
 */
package app.call.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import p0.invokeComposable

/** A call button filled with [color] over its [title]; [description] is the icon's spoken label. */
@Composable
fun LabeledButton(icon: ImageVector, color: Color, title: String, description: String, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Every button takes its size from CallScreenKt.callButtonSize, read as dp, so all call
        // buttons share one diameter; only the container colour is changed from the defaults.
        FilledIconButton(
            onClick,
            Modifier.size(CallScreenKt.callButtonSize.dp),
            colors = IconButtonDefaults.filledIconButtonColors(containerColor = color),
        ) {
            // Screen readers announce description, not the visible title below.
            Icon(icon, contentDescription = description)
        }
        Text(title, style = MaterialTheme.typography.labelMedium)
    }
}

/** The compiled form: the colour packed in a Long and an explicit composer. */
fun LabeledButton(
    icon: ImageVector, color: Long, title: String, description: String, onClick: () -> Unit,
    composer: Composer, changed: Int,
) = invokeComposable(composer) { LabeledButton(icon, Color(color.toULong()), title, description, onClick) }
