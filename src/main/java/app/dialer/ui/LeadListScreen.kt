package app.dialer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crm.Contact
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.map.ItemClickLambda
import p0.invokeComposable

/** The client list: the clients from the server, a card each, and "+ New client" opening the create sheet. */
object LeadListScreen {
    @JvmStatic
    fun Content(viewModel: BrandLookupRepository, onOpen: (String) -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            val strings = viewModel.strings
            val leads = viewModel.leads.collectAsState().value
            val creating = remember { mutableStateOf(false) }
            LaunchedEffect(viewModel) { viewModel.loadLeads() }
            Column(Modifier.fillMaxSize().padding(16.dp).testTag("clients")) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(strings.clients.title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                    Button(onClick = { creating.value = true }, modifier = Modifier.testTag("create-client")) {
                        Text(strings.clients.newClient)
                    }
                }
                if (leads.isEmpty()) Text(strings.clients.empty)
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    for (contact in leads) {
                        key(contact.id) { LeadCard(contact, strings, ItemClickLambda(onOpen, contact, 0), currentComposer, 0) }
                    }
                }
            }
            if (creating.value) {
                showDialog(viewModel, { creating.value = false }, { creating.value = false })
            }
        }

    /** One client: its name, status and city. */
    @JvmStatic
    fun LeadCard(contact: Contact, strings: UiStrings, onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick).testTag("client-card")) {
                Column(Modifier.padding(12.dp)) {
                    Text(contact.name, style = MaterialTheme.typography.titleMedium)
                    Text(listOfNotNull(strings.statusLabel(contact.status), contact.city).joinToString(" · "))
                }
            }
        }
}
