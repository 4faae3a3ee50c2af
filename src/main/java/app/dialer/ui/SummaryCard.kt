package app.dialer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.crm.Contact
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm.FlyerDesign
import app.crm2.UiStrings

/** The card screens app.map.ComposableWrapper calls as members, and the client form's binding (app.map.LoadFlyerState). */
object ContactScreens {
    /** The flyer's contact lines under the designer's labels; blank ones are left out. */
    @Composable
    fun showSummaryCard(strings: UiStrings, design: FlyerDesign) {
        val labels = strings.flyerDesign
        Column(Modifier.padding(16.dp)) {
            if (design.contactName.isNotBlank()) Text(design.contactName, style = MaterialTheme.typography.titleMedium)
            for ((label, value) in listOf(labels.phone to design.phone, labels.email to design.email, labels.website to design.website)) {
                if (value.isNotBlank()) Text("$label: $value")
            }
        }
    }

    /**
     * Fills the client form's states from the saved [client]: its contact persons, its name as the title, the contact
     * name split at its first space into first and last name, company, phone, the WhatsApp number as the mobile one
     * (a guess: the client's other number), e-mail and notes.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindContactState(
        items: SnapshotStateList<*>, title: MutableState<String?>, firstName: MutableState<String?>,
        lastName: MutableState<String?>, company: MutableState<String?>, phone: MutableState<String?>,
        mobile: MutableState<String?>, email: MutableState<String?>, note: MutableState<String?>, client: Contact,
    ) {
        (items as SnapshotStateList<Any?>).apply { clear(); addAll(client.contacts.orEmpty()) }
        title.value = client.name
        firstName.value = client.contactName?.substringBefore(' ')
        lastName.value = client.contactName?.substringAfter(' ', "")
        company.value = client.company
        phone.value = client.phone
        mobile.value = client.whatsapp
        email.value = client.email
        note.value = client.notes
    }
}
