package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crm.ContactEntry
import app.crm.Interaction
import app.crm.Tag
import app.crm2.ClientDetailStrings
import app.crm2.FlyerStrings
import app.crm2.UiStrings
import app.theme.AppColors
import app.lookup.BrandLookupRepository
import app.dialer.ui.openLink
import kotlinx.coroutines.launch
import leads.ContactLinks

// Seven characters from the Crockford base32 alphabet (no I, L, O, U)
val idPattern: Regex = Regex(pattern = "^[0-9A-HJKMNP-TV-Z]{7}$")

@Composable
fun ContactList(uiStrings: UiStrings, contacts: List<ContactEntry>, onChange: (List<ContactEntry>) -> Unit) {
    val strings: ClientDetailStrings = uiStrings.clientDetail
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            strings.name,
            Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        // Appends a default Contact to a new list. The caller owns the list and must store it for
        // the card to appear.
        TextButton(onClick = {
            onChange(contacts + ContactEntry())
        }) { Text(strings.addContact) }
    }
    // The header row above stays visible even with no contacts, so the add button can still create
    // the first one.
    if (contacts.isEmpty()) {
        Text(strings.emptyContacts, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
        // Returns from ContactList, because Composable content lambdas are inlined, so no cards
        // are drawn.
        return
    }
    contacts.forEachIndexed { index, contact ->
        Card(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.surface)
        ) {
            // The person's name, then each channel, a tap handing its link to openLink.
            Column(Modifier.padding(12.dp)) {
                Text(contact.name.orEmpty(), fontWeight = FontWeight.SemiBold)
                for (channel in contact.channels) Text(
                    "${channel.label ?: channel.type}: ${channel.value}",
                    Modifier.clickable { openLink(context, ContactLinks.build(channel.type, channel.value), contact.name) },
                )
            }
        }
    }
}

@Composable
fun ClientDetails(vm: BrandLookupRepository, clientId: String?, clientName: String) {
    val flyers: FlyerStrings = vm.load().flyers
    val scope = rememberCoroutineScope()
    var tags: List<Tag> by remember { mutableStateOf(emptyList()) }
    var code: String by remember { mutableStateOf("") }
    var busy: Boolean by remember { mutableStateOf(false) }
    // Holds the success flag and message of the last attempt. While null, no result line is drawn.
    var pending: Pair<Boolean, String>? by remember { mutableStateOf(null) }
    // Keyed on clientId: the tags load again when the client changes, and a load still running for
    // the previous id is cancelled.
    LaunchedEffect(clientId) {
        tags = vm.loadTags(clientId)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(flyers.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(flyers.hint) },
                singleLine = true
            )
            Spacer(Modifier.width(8.dp))
            Button(onClick = {
                val entered = code.trim().uppercase()
                if (idPattern.matches(entered)) {
                    // Set before the coroutine starts so the button is disabled at once, which
                    // keeps a second tap from redeeming the same code twice.
                    busy = true
                    scope.launch {
                        pending = vm.redeemCode(clientId, clientName, entered)
                        // Tags are reloaded whatever the redeem result, so the list below matches
                        // the server after every attempt.
                        tags = vm.loadTags(clientId)
                        busy = false
                    }
                } else {
                    // A malformed code is reported locally as a failure, with no network call.
                    pending = false to flyers.invalidCode
                }
            }, enabled = !busy) {
                if (busy) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text(flyers.signIn)
                }
            }
        }
        // The success flag only picks the colour. The message text comes from whoever set pending.
        pending?.let { (success, message) ->
            Spacer(Modifier.height(6.dp))
            Text(
                message,
                color = if (success) AppColors.success else AppColors.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(flyers.phone, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        if (tags.isEmpty()) {
            Text(flyers.codes, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
        } else {
            tags.forEach { tag ->
                Card(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.surface)
                ) {
                    Text("${flyers.flyerNumber} ${tag.id}", Modifier.padding(12.dp))
                }
            }
        }
    }
}

@Composable
fun InteractionItem(uiStrings: UiStrings, interaction: Interaction) {
    val status = interaction.newStatus
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Box(Modifier.padding(top = 4.dp)) {
            // The dot is drawn only for a status change that carries a new status. Otherwise the
            // empty Box still keeps the text column aligned.
            if (interaction.type == "STATUS_CHANGE" && status != null) {
                Box(Modifier.size(10.dp).background(AppColors.primary, CircleShape))
            }
        }
        Column(Modifier.weight(1f, fill = true)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (interaction.type == "STATUS_CHANGE" && status != null) {
                    StatusBadge(status, uiStrings.statusLabel(status))
                } else {
                    // Unknown interaction codes are shown as-is
                    Text(
                        uiStrings.interactionLabels[interaction.type] ?: interaction.type,
                        color = AppColors.primary,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(Modifier.weight(1f, fill = true))
                Text(
                    formatTimestamp(interaction.timestamp),
                    color = AppColors.secondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            val note = interaction.note
            // Null or blank notes are hidden. An outcome is shown whenever it is non-null, even if
            // empty.
            if (!note.isNullOrBlank()) {
                Text(note, style = MaterialTheme.typography.bodyMedium)
            }
            val outcome = interaction.outcome
            if (outcome != null) {
                Text(outcome, color = AppColors.secondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun InteractionsSection(vm: BrandLookupRepository, clientId: String?, interactions: List<Interaction>, onAdded: (Interaction) -> Unit) {
    val uiStrings: UiStrings = vm.load()
    val personal: ClientDetailStrings = uiStrings.clientDetail
    val scope = rememberCoroutineScope()
    // Starts as CALL. The chip shows the raw code when interactionLabels has no entry for it.
    var type: String by remember { mutableStateOf("CALL") }
    var text: String by remember { mutableStateOf("") }
    var busy: Boolean by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            var expanded: Boolean by remember { mutableStateOf(false) }
            Box {
                AssistChip(
                    onClick = { expanded = true },
                    label = { Text(uiStrings.interactionLabels[type] ?: type) }
                )
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    uiStrings.interactionLabels.forEach { (code, label) ->
                        DropdownMenuItem(text = { Text(label) }, onClick = {
                            type = code
                            expanded = false
                        })
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            TextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(personal.notePlaceholder) },
                singleLine = true
            )
            Spacer(Modifier.width(8.dp))
            FilledIconButton(onClick = {
                busy = true
                scope.launch {
                    val added = vm.addInteraction(clientId, type, text)
                    if (added != null) {
                        onAdded(added)
                        // The note is cleared only when addInteraction returns a result, so a
                        // failed save leaves the text for another try.
                        text = ""
                    }
                    busy = false
                }
            }, enabled = !busy) { Text(personal.add) }
        }
        Spacer(Modifier.height(12.dp))
        HorizontalDivider()
        Spacer(Modifier.height(8.dp))
        if (interactions.isEmpty()) {
            EmptyState(personal.emptyInteractions)
            // Returns from InteractionsSection itself, skipping the list.
            return
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            interactions.forEach { interaction ->
                InteractionItem(uiStrings, interaction)
            }
        }
    }
}

@Composable
fun ActionRow(label: String, menu: ActionMenu) {
    var expanded: Boolean by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded = true }) { Text(label) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Items get the dismiss callback so that choosing one can close the menu.
            menu.Items(onDismiss = { expanded = false })
        }
    }
}

/**
 * Works on a copy, so the caller's list is never changed in place. index must be in 0 until
 * contacts.size, or ArrayList throws IndexOutOfBoundsException.
 */
fun <T> replaceContact(index: Int, contact: T, contacts: List<T>, onChange: (List<T>) -> Unit) {
    val mutable: ArrayList<T> = ArrayList(contacts)
    mutable[index] = contact
    onChange.invoke(mutable)
}
