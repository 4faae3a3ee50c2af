package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import p0.invokeComposable

/** A section of the account editor: a card with [title] above the section's controls. */
fun Checkbox(title: String, content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) =
    invokeComposable(composer) { SettingsCard(title, content) }

/** A section of the account editor whose controls bring their own title. */
fun SectionCard(content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) =
    invokeComposable(composer) { SettingsCard(null, content) }

@Composable
private fun SettingsCard(title: String?, content: Function3<Any?, Composer, Int, Any?>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
            content(this, currentComposer, 0)
        }
    }
}
