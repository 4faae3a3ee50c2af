package app.auth

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.crm2.ProfileLabels
import p0.invokeComposable

/** A shared address's remove button, as the profile's share list has it: takes [item] out of [items]. */
class ItemTrailingContent(private val item: String, private val items: SnapshotStateList<Any?>, private val labels: ProfileLabels) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        TextButton(onClick = { items.remove(item) }) { Text(labels.removeTip) }
    }
}
