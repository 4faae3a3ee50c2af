/*
 * Shows the client list and the create sheet over one BrandLookupRepository. Content reads the
 * repository's leads flow as state and asks it to load them when the screen enters composition.
 * ClientFilters both draws the search field and filter row and returns the leads that pass.
 * Content then renders a LeadCard for each of those leads. ClientFilters keeps its own remembered
 * query and choices, and each FilterMenu writes its pick into one of those states, so the next
 * composition filters again. A local creating flag decides whether the create sheet from
 * showDialog is composed.
 */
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.crm.LeadConstants
import app.map.ContactCardContent
import app.map.isFollowUpOverdue
import app.crm.Contact
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.map.ItemClickLambda
import p0.invokeComposable

/** The client list: the clients from the server, a card each, and "+ New client" opening the create sheet. */
object LeadListScreen {
    /**
     * composer and changed are the explicit Compose parameters; invokeComposable runs the body in
     * that composer.
     */
    @JvmStatic
    fun Content(viewModel: BrandLookupRepository, onOpen: (String) -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            val strings = viewModel.strings
            // collectAsState recomposes the screen each time the leads flow emits, so filters and
            // cards follow reloads.
            val leads = viewModel.leads.collectAsState().value
            val creating = remember { mutableStateOf(false) }
            // Keyed on viewModel, the load runs once on entry and again only if a different
            // repository is passed, not on every recomposition.
            LaunchedEffect(viewModel) { viewModel.loadLeads() }
            Column(Modifier.fillMaxSize().padding(16.dp).testTag("clients")) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(strings.clients.title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                    Button(onClick = { creating.value = true }, modifier = Modifier.testTag("create-client")) {
                        Text(strings.clients.newClient)
                    }
                }
                val shown = ClientFilters(strings, leads)
                // The empty text depends on the unfiltered leads: with ten leads and filters that
                // exclude all of them, no message appears and the column is just empty.
                if (leads.isEmpty()) Text(strings.clients.empty)
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    for (contact in shown) {
                        // key(contact.id) ties each card's composition to its client, so it
                        // follows the client when filtering reorders or shortens the list. onOpen
                        // and the contact are handed to ItemClickLambda to make the card's click
                        // action.
                        key(contact.id) { LeadCard(contact, strings, ItemClickLambda(onOpen, contact, 0), currentComposer, 0) }
                    }
                }
            }
            if (creating.value) {
                // Both callbacks given to showDialog clear creating, so either one removes the
                // sheet from the composition.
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
                    // listOfNotNull drops whichever part is null: a client with a status label and
                    // city "Rome" shows "label · Rome", and one with no city shows the label
                    // alone.
                    Text(listOfNotNull(strings.statusLabel(contact.status), contact.city).joinToString(" · "))
                }
            }
        }
}

/**
 * The filter row over the clients: a text search (name, phone, e-mail, contacts), a status, service, city and type
 * choice, and overdue follow-ups only; the clients that pass. A service is one of the client's tags (the create form's
 * services); the type is read from the client's niche (no record holds a type code of its own).
 */
@Composable
fun ClientFilters(strings: UiStrings, leads: List<Contact>): List<Contact> {
    val labels = strings.clients
    val query = remember { mutableStateOf("") }
    // Destructuring a List of four remembered states gives four separate slots; they keep their
    // values only because they are created in the same order on every composition.
    val (status, service, city, type) = List(4) { remember { mutableStateOf("") } }
    val overdue = remember { mutableStateOf(false) }
    OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().testTag("client-search"), placeholder = { Text(labels.searchHint) })
    Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        FilterMenu("status", labels.allStatuses, status, strings.statuses.map { it to strings.statusLabel(it) })
        FilterMenu("service", labels.allServices, service, LeadConstants.options.map { it to strings.optionLabel(it) })
        // City choices come from the loaded leads, with blank cities skipped and duplicates
        // merged, so the menu changes as the leads change.
        FilterMenu("city", labels.allCities, city, leads.mapNotNull { it.city?.takeIf(String::isNotBlank) }.distinct().map { it to it })
        FilterMenu("type", labels.allTypes, type, listOf("cafe" to labels.typeCafe, "hotel" to labels.typeHotel))
        FilterChip(overdue.value, { overdue.value = !overdue.value }, { Text(labels.overdue) }, Modifier.testTag("filter-overdue"))
    }
    val words = query.value.trim().lowercase()
    // A client passes only if every active condition holds, and an empty choice means no filter.
    // Contact entries add their names and channel values to the searched text. The type test is a
    // case-insensitive substring of niche, so niche "Hotel & Spa" passes "hotel". With the overdue
    // chip on, a client with no follow-up is excluded.
    return leads.filter { c ->
        val text = listOfNotNull(c.name, c.businessName, c.contactName, c.phone, c.email, c.whatsapp) +
            c.contacts.orEmpty().flatMap { e -> listOfNotNull(e.name) + e.channels.map { it.value } }
        (words.isEmpty() || text.any { words in it.lowercase() }) &&
            (status.value.isEmpty() || c.status == status.value) &&
            (service.value.isEmpty() || service.value in c.tags.orEmpty()) &&
            (city.value.isEmpty() || c.city == city.value) &&
            (type.value.isEmpty() || c.niche.orEmpty().contains(type.value, ignoreCase = true)) &&
            (!overdue.value || c.followUp?.let(::isFollowUpOverdue) == true)
    }
}

/** One filter choice: [all] (no filter) or one of [options] (value to label). */
@Composable
private fun FilterMenu(tag: String, all: String, value: MutableState<String>, options: List<Pair<String, String>>) {
    val open = remember { mutableStateOf(false) }
    Box {
        // The label is the option whose value matches the current state, or all when none does; ""
        // never matches an option, so no filter reads as all.
        TextButton({ open.value = true }, Modifier.testTag("filter-$tag")) { Text(options.firstOrNull { it.first == value.value }?.second ?: all) }
        DropdownMenu(open.value, { open.value = false }) {
            // Prepending "" paired with all adds the entry that clears the filter; the callback
            // stores whichever value is picked into the shared state.
            ContactCardContent(ArrayList(listOf("" to all) + options), { value.value = it }, open).invoke(this)
        }
    }
}
