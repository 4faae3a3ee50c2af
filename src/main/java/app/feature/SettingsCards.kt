package app.feature

import account.sync.AccountEditScreen
import account.sync.AccountViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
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

/** The account editor as its restart lambda (account.sync.ContentRenderer kind 0) calls it: back, the account's id, its view model. */
fun syncPendingAccounts(onBack: () -> Any?, accountId: Long, vm: AccountViewModel, composer: Composer, changed: Int) =
    invokeComposable(composer) { AccountEditScreen({ onBack() }, vm) }

/** A settings item: [title] over [subtitle], and a switch set to [checked] that hands its new value to [onChange]. */
fun SettingsItemLabel(title: String, subtitle: String, checked: Boolean, onChange: (Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
    invokeComposable(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked, { onChange(it) })
        }
    }
