/*
 * Builds the client detail screens with Compose. showContactScreen keeps every editable field in
 * its own remembered state holder. A keyed effect loads those holders through showContactContent,
 * and the same holders go to the top bar, the detail content and the delete dialog, so any of them
 * can read or change the shared values. applyClient copies a loaded Client into holders of the
 * same shape, and showContactForm shows editable values as controlled inputs that report changes
 * through callbacks. showItemList and showSummaryCard only display data, and writeHexChars turns
 * bytes of a Long into hex characters.
 */
package app.dialer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.AppStrings
import app.crm.BusinessOverview
import app.crm.Client
import app.crm.Contact
import app.crm.ContactChannel
import app.crm.HistoryEntry
import app.crm.LeadConstants
import app.crm.addChannel
import app.lookup.BrandLookupRepository
import app.map.ClientDetailContent
import app.map.ClientTopBar
import app.map.ContactList
import app.map.DeleteConfirmButton
import app.map.MapViewState
import app.map.ThemedTextContent
import app.map.formatDate
import app.map.showContactContent
import app.map.showMessage
import app.theme.ContactBorder
import app.theme.ScreenBackground
import app.theme.SecondaryText
import app.util.Hex
import java.time.Instant
import java.util.UUID

@Composable
fun showContactScreen(
    vm: BrandLookupRepository,
    target: String,
    claimsState: MapViewState,
) {
    val strings = vm.strings()
    val ui = strings.ui
    val scope = rememberCoroutineScope()
    // Each holder is remembered without a key, so it outlives a change of target and keeps the old
    // client's values until the loader overwrites them.
    val clientState = remember { mutableStateOf<Client?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val selectedState = remember { mutableStateOf(0) }
    val showDeleteState = remember { mutableStateOf(false) }
    val historyState = remember { mutableStateOf<List<HistoryEntry>>(emptyList()) }
    val contactsState = remember { mutableStateOf<List<Contact>>(emptyList()) }
    val addressState = remember { mutableStateOf("") }
    val cityState = remember { mutableStateOf("") }
    val coordinatesState = remember { mutableStateOf("") }
    // Status is "LEAD" until a loaded client replaces it.
    val statusState = remember { mutableStateOf("LEAD") }
    // Tags use a snapshot list so that adding or removing in place triggers recomposition;
    // applyClient and the TagSelector toggle both mutate this same list object.
    val tags = remember { mutableStateListOf<String>() }
    val nextActionState = remember { mutableStateOf<String?>(null) }
    val notesState = remember { mutableStateOf("") }
    val savingState = remember { mutableStateOf(false) }

    // Keyed on target, so loading runs when the screen first appears and restarts, cancelling the
    // earlier run, whenever target changes.
    LaunchedEffect(target) {
        showContactContent(
            vm, target, loadingState, tags, clientState, contactsState, addressState, cityState,
            coordinatesState, statusState, nextActionState, notesState, historyState,
        )
    }

    Scaffold(
        topBar = {
            ClientTopBar(clientState, claimsState, ui, strings, statusState, showDeleteState)
        },
        containerColor = ScreenBackground,
    ) { padding ->
        ClientDetailContent(
            padding, ui, strings, tags, vm, target, loadingState, clientState, selectedState,
            contactsState, addressState, cityState, coordinatesState, statusState, nextActionState,
            notesState, savingState, scope, historyState,
        )
    }

    // The dialog exists only while showDeleteState is true; dismissing it or tapping cancel sets
    // the flag back to false, and the confirm action goes to DeleteConfirmButton with the same
    // flag.
    if (showDeleteState.value) {
        AlertDialog(
            onDismissRequest = { showDeleteState.value = false },
            confirmButton = {
                DeleteConfirmButton(scope, showDeleteState, vm, target, claimsState, ui)
            },
            dismissButton = {
                TextButton(onClick = { showDeleteState.value = false }) { Text(strings.cancel) }
            },
            title = { Text(ui.deleteTitle) },
            text = { Text(ui.deleteMessage) },
        )
    }
}

@Composable
fun showItemList(strings: AppStrings, list: List<HistoryEntry>) {
    val ui = strings.ui
    // An empty history shows the noItems message and returns before any layout is built.
    if (list.isEmpty()) {
        showMessage(ui.noItems)
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Entries sit in a plain scrolling Column rather than a lazy list, so every card is
        // composed at once, in list order, one card per entry.
        list.forEach { entry ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                ThemedTextContent(entry, ui)
            }
        }
    }
}

fun applyClient(
    tags: SnapshotStateList<String>,
    clientState: MutableState<Client?>,
    contactsState: MutableState<List<Contact>>,
    addressState: MutableState<String>,
    cityState: MutableState<String>,
    coordinatesState: MutableState<String>,
    statusState: MutableState<String>,
    nextActionState: MutableState<String?>,
    notesState: MutableState<String>,
    client: Client,
) {
    clientState.value = client
    // A null contact list and an empty one both take the fallback. For example, a client named
    // "Acme" whose addChannel calls append nothing still gets one primary contact with no
    // channels, while a blank name with nothing appended gives an empty list. The id is a fresh
    // random UUID on every call, so the built contact never has a stable id.
    contactsState.value = client.contacts?.takeIf { it.isNotEmpty() } ?: run {
        // Without stored contacts, build one primary contact from the client's own channels
        val channels = ArrayList<ContactChannel>()
        addChannel(channels, "phone", client.phone)
        addChannel(channels, "whatsapp", client.whatsapp)
        addChannel(channels, "email", client.email)
        addChannel(channels, "facebook", client.facebook)
        addChannel(channels, "instagram", client.instagram)
        // Each website adds its own "website" channel, and a null websites list adds none.
        client.websites?.forEach { addChannel(channels, "website", it) }
        if (!client.name.isNullOrBlank() || channels.isNotEmpty()) {
            listOf(
                Contact(
                    id = UUID.randomUUID().toString(),
                    name = client.name,
                    isPrimary = true,
                    channels = channels,
                )
            )
        } else {
            emptyList()
        }
    }
    // Missing address, city and notes become empty strings, so the text fields always get a
    // non-null value.
    addressState.value = client.address ?: ""
    cityState.value = client.city ?: ""
    val lat = client.latitude
    val lng = client.longitude
    // Coordinates are filled only when both parts exist; latitude 40.4 and longitude -3.7 give
    // "40.4, -3.7", and a missing part gives an empty string.
    coordinatesState.value = if (lat != null && lng != null) "$lat, $lng" else ""
    statusState.value = client.status
    // Clearing first drops the tags of any client shown earlier, and refilling in place keeps the
    // list object the UI already holds.
    tags.clear()
    tags.addAll(client.tags ?: emptyList())
    nextActionState.value = client.nextAction
    notesState.value = client.notes ?: ""
}

@Composable
fun showSummaryCard(strings: AppStrings, overview: BusinessOverview?) {
    when {
        // A null overview and one marked not found both show only a dash placeholder.
        overview == null || !overview.found -> showMessage("—")
        else -> Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            overview.name?.let {
                Text(it, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            }
            overview.address?.let { Text(it, color = ContactBorder) }
            Spacer(Modifier.height(6.dp))
            // Each part of the row is optional; a rating of 4.5 with 120 reviews shows "⭐ 4.5" and
            // "(120)" side by side, and with both null the row stays empty.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                overview.rating?.let { Text("⭐ $it") }
                overview.reviewCount?.let { Text("(${it})") }
            }
            overview.summary?.let {
                Spacer(Modifier.height(4.dp))
                Text(it, style = MaterialTheme.typography.bodySmall)
            }
            // Types are shown comma-separated only when at least one exists, so no empty line or
            // spacer is added.
            if (overview.types.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    overview.types.joinToString(", "),
                    color = SecondaryText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showContactForm(
    strings: AppStrings,
    contacts: List<Contact>,
    onContactsChange: (List<Contact>) -> Unit,
    address: String,
    onAddressChange: (String) -> Unit,
    city: String,
    onCityChange: (String) -> Unit,
    coordinates: String,
    onCoordinatesChange: (String) -> Unit,
    status: String,
    onStatusChange: (String) -> Unit,
    tags: MutableList<String>,
    nextActionDate: String?,
    onNextActionChange: (String?) -> Unit,
    notes: String,
    onNotesChange: (String) -> Unit,
    saving: Boolean,
    onSave: () -> Unit,
    lastEventIso: String?,
) {
    // The picker's visibility is local to the form; the chosen date leaves the form only through
    // onNextActionChange.
    val showDatePicker = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        val ui = strings.ui
        Text(ui.tagsTitle, style = MaterialTheme.typography.labelLarge)
        // A tag toggles here by changing the caller's list directly, not through a callback: a
        // present tag is removed and an absent one is added.
        TagSelector(
            LeadConstants.tagOptions,
            tags,
            { strings.tagLabel(it) },
            { tag -> if (tag in tags) tags.remove(tag) else tags.add(tag) }
        )
        Spacer(Modifier.height(10.dp))
        Text(strings.statuses.heading, style = MaterialTheme.typography.labelLarge)
        StatusSelector(status, strings, onStatusChange)
        Spacer(Modifier.height(14.dp))

        ContactList(strings, contacts, onContactsChange)

        Spacer(Modifier.height(14.dp))
        OutlinedTextField(
            value = address,
            onValueChange = onAddressChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(ui.addressLabel) },
            singleLine = true
        )
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = city,
            onValueChange = onCityChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(ui.cityLabel) },
            singleLine = true
        )
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = coordinates,
            onValueChange = onCoordinatesChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(ui.coordinatesLabel) },
            singleLine = true
        )
        Spacer(Modifier.height(10.dp))
        OutlinedButton(onClick = { showDatePicker.value = true }) {
            // The button shows the stored next-action string as it is, and falls back to the label
            // when none is set.
            Text(nextActionDate ?: ui.nextActionLabel)
        }
        // The clear button appears only when a date is set and reports null to the caller.
        if (nextActionDate != null) {
            TextButton(onClick = { onNextActionChange(null) }) {
                Text(strings.clear)
            }
        }
        // The last-contact line appears only when a last event timestamp is given, formatted by
        // formatDate.
        if (lastEventIso != null) {
            val niceDate = formatDate(lastEventIso)
            Text(
                "${ui.lastContactPrefix} $niceDate",
                color = ContactBorder,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(Modifier.height(10.dp))
        OutlinedTextField(
            value = notes,
            onValueChange = onNotesChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(ui.notesLabel) },
            minLines = 3
        )
        Spacer(Modifier.height(16.dp))
        // The button is disabled while saving, so a second tap cannot call onSave again until
        // saving turns false.
        Button(onClick = onSave, modifier = Modifier.fillMaxWidth(), enabled = !saving) {
            Text(if (saving) ui.saving else ui.save)
        }
        Spacer(Modifier.height(40.dp))
    }

    if (showDatePicker.value) {
        // The picker state is created inside the condition, so it is dropped when the dialog
        // closes, and reopening starts with no selection.
        val datePickerState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // The picker gives the day as UTC-midnight epoch millis, and
                        // Instant.toString turns it into an ISO-8601 UTC string of the form
                        // "…T00:00:00Z".
                        onNextActionChange(Instant.ofEpochMilli(it).toString())
                    }
                    showDatePicker.value = false
                }) { Text(strings.ok) }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) { Text(strings.cancel) }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

// Writes `digits` bytes of `c`, starting `shift` bytes from the most significant end, as hex chars into `out` at `offset`
fun writeHexChars(c: Long, shift: Int, out: CharArray, offset: Int, digits: Int) {
    // s marks the bit just above the first byte to write: shift 0 starts at the most significant
    // byte, and each further byte lowers it by 8. shift plus digits must not exceed 8, or s drops
    // below zero.
    var s = 64 - shift * 8
    var pos = offset
    var i = 0
    // Each byte gives two hex characters, so the loop writes digits * 2 characters, and out needs
    // room from offset to offset + digits * 2.
    while (i < digits * 2) {
        s -= 4
        // Each step moves down one nibble and masks it to 0..15 to index Hex.DIGITS. For c =
        // 0x1122334455667788 with shift 2 and digits 2, s takes 44, 40, 36 and 32 and picks the
        // nibbles 3, 3, 4 and 4.
        out[pos] = Hex.DIGITS[((c ushr s) and 0xFL).toInt()]
        i++
        pos++
    }
}
