package app.rows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.crm.Contact
import app.crm2.UiStrings
import p0.invokeComposable

/**
 * A client row's slots: kind 10 (supporting) its status label and city, as the client list's card shows them;
 * kind 11 (trailing) the two parts of the [target] pair, which no code tells more of.
 */
class CrmRowContent(private val target: Any, private val kind: Int, private val contact: Contact) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 10) {
            Text(listOfNotNull((target as UiStrings).statusLabel(contact.status), contact.city).joinToString(" · "))
        } else {
            val pair = target as Pair<*, *>
            Text(listOfNotNull(pair.first, pair.second).joinToString(" "))
        }
    }
}
