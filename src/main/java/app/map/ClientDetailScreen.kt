/*
 * Shows the client card for one id: a LaunchedEffect loads the client and its interactions into
 * remembered states. showClient copies a loaded or saved client into those states, so a load and a
 * later saveClient fill the same fields. The delete button opens a dialog whose confirm deletes
 * through the view model and leaves only on success. The rest maps names the screens call onto the
 * CRM's composables, string tables and interaction fields.
 */
package app.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crm.ClientTask
import app.crm.Contact
import app.crm.ContactEntry
import app.crm.Interaction
import app.crm2.ClientDetailStrings
import app.crm2.FlyerStrings
import app.crm2.Translations
import app.crm2.UiStrings
import app.dialer.ui.openLink
import app.i18n.Strings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import leads.ContactLinks
import p0.invokeComposable

/** The client card (route `client/{id}`): the client and its interactions from the server, its tabs, deleting it; [onDone] leaves it. */
@Composable
fun ClientDetailScreen(vm: BrandLookupRepository, id: String, onDone: () -> Unit) {
    val strings = vm.strings
    val s = strings.clientDetail
    val scope = rememberCoroutineScope()
    val photos = remember { mutableStateListOf<String>() }
    val loading = remember { mutableStateOf(true) }
    val client = remember { mutableStateOf<Contact?>(null) }
    val tab = remember { mutableStateOf(0) }
    val contacts = remember { mutableStateOf<List<ContactEntry>?>(null) }
    // Six remembered field states in a fixed order. The destructuring takes the first five; the
    // sixth is the follow-up, reached as fields[5]. The count is constant, so the remember calls
    // keep their positions across recompositions.
    val fields = List(6) { remember { mutableStateOf("") } }
    val (businessName, niche, coordinates, status, notes) = fields
    val saving = remember { mutableStateOf(false) }
    val tasks = remember { mutableStateOf<List<ClientTask>>(emptyList()) }
    val deleting = remember { mutableStateOf(false) }
    // Runs again only when id changes. A failed load leaves the fields empty, because loadClient
    // returns null after the view model shows its message. Interactions load even then, and
    // loading drops only after both calls.
    LaunchedEffect(id) {
        vm.loadClient(id)?.let { showClient(it, photos, client, contacts, businessName, niche, coordinates, status, notes, fields[5]) }
        tasks.value = vm.loadInteractions(id)
        loading.value = false
    }
    // The title stays empty until the client arrives.
    showTitledSection(client.value?.name ?: "", header = {
        TextButton({ deleting.value = true }, Modifier.testTag("client-delete")) { Text(s.delete) }
    }) { pad ->
        Column(Modifier.padding(pad)) {
            // The links appear only once a client has loaded.
            client.value?.let { ClientLinks(it, strings) }
            ClientDetailContent(s, strings, photos, vm, id, loading, client, tab, contacts, businessName, niche,
                coordinates, status, notes, fields[5], saving, scope, tasks, PaddingValues(0.dp))
        }
    }
    // The dialog stays up while deleting is true; dismissing it or Cancel lowers the flag.
    if (deleting.value) {
        AlertDialog(
            onDismissRequest = { deleting.value = false },
            confirmButton = { DeleteConfirmButton(scope, deleting, vm, id, onDone, s) },
            dismissButton = { TextButton({ deleting.value = false }) { Text(strings.cancel) } },
            text = { Text(s.deleteConfirm) },
        )
    }
}

/** Deletes the client; [onDone] once the server has removed it. */
@Composable
fun DeleteConfirmButton(scope: CoroutineScope, open: MutableState<Boolean>, vm: BrandLookupRepository, id: String, onDone: () -> Unit, s: ClientDetailStrings) {
    TextButton({
        // The dialog closes before the request. onDone runs only when deleteRecord reports the
        // server removed the client; otherwise the card stays and the view model shows the error.
        open.value = false
        scope.launch { if (vm.deleteRecord(id)) onDone() }
    }, Modifier.testTag("client-delete-confirm")) { Text(s.delete) }
}

/** Saves the edited client (PUT) and shows what the server kept; [fetching] is lowered when done. */
suspend fun saveClient(
    vm: BrandLookupRepository, updated: Contact, strings: Strings, fetching: MutableState<Boolean>,
    photos: SnapshotStateList<String>, client: MutableState<Contact?>, contacts: MutableState<List<ContactEntry>?>,
    businessName: MutableState<String>, niche: MutableState<String>, coordinates: MutableState<String>,
    status: MutableState<String>, notes: MutableState<String>, followUp: MutableState<String>,
) {
    // updateClient also replaces the client in the view model's leads list. Null means the PUT
    // failed.
    val saved = vm.updateClient(updated)
    if (saved != null) showClient(saved, photos, client, contacts, businessName, niche, coordinates, status, notes, followUp)
    else vm.showMessage(strings.clientDetail.saveError)
    // Lowered on both outcomes, so the progress state never sticks.
    fetching.value = false
}

private fun showClient(
    c: Contact, photos: SnapshotStateList<String>, client: MutableState<Contact?>, contacts: MutableState<List<ContactEntry>?>,
    businessName: MutableState<String>, niche: MutableState<String>, coordinates: MutableState<String>,
    status: MutableState<String>, notes: MutableState<String>, followUp: MutableState<String>,
) {
    client.value = c
    contacts.value = c.contacts
    businessName.value = c.businessName ?: ""
    niche.value = c.niche ?: ""
    // Filled only when both coordinates exist. For example, latitude 41.7 and longitude 44.8 give
    // "41.7, 44.8"; if either is missing the text is empty.
    coordinates.value = if (c.latitude != null && c.longitude != null) "${c.latitude}, ${c.longitude}" else ""
    status.value = c.status
    notes.value = c.notes ?: ""
    followUp.value = c.followUp ?: ""
    // Cleared first so a reload replaces the photos rather than appending to them; null photos
    // leave the list empty.
    photos.clear()
    photos.addAll(c.photos.orEmpty())
}

/** The tasks tab: the client's interactions and adding one. */
@Composable
fun ContactsSectionTitle(vm: BrandLookupRepository, clientId: String, tasks: List<ClientTask>, onTasksChange: (List<ClientTask>) -> Unit) =
    InteractionsSection(vm, clientId, tasks) { onTasksChange(tasks + it) }

/** The insights tab: the client's flyers. */
@Composable
fun ActionRow(vm: BrandLookupRepository, clientId: String, name: String) = ClientDetails(vm, clientId, name)

/**
 * Shows the shared progress indicator; the text is not displayed.
 */
@Composable
fun LoadingView(text: String) = showProgressIndicator()

@Composable
fun EmptyView() = showMessage("—")

@Composable
fun EmptyState(text: String) = showMessage(text)

@Composable
fun StatusBadge(status: String, label: String) = showStatusCard(status, label)

/**
 * Both formatters delegate to formatDateTime, passing a null timestamp straight through.
 */
fun formatTimestamp(s: String?): String = formatDateTime(s)

/** An API key's hint, when it was last rotated (listSecrets), as date and time. */
fun formatHint(hint: String): String = formatDateTime(hint)

/** A menu's items; each gets the dismiss callback. */
interface ActionMenu {
    @Composable
    fun Items(onDismiss: () -> Unit)
}

/**
 * Default slot contents for compiled status calls; the header and actions slots draw nothing.
 */
object StatusComposables {
    /** The retry button's label, as the compiled button call takes it. */
    val buttonContent: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> invokeComposable(composer) { Text(Translations.english.common.retry) } }
    val defaultHeader: @Composable RowScope.() -> Unit = {}
    val defaultActions: @Composable () -> Unit = {}
}

/**
 * Finds the language table whose clientDetail is this exact instance (identity, not equality),
 * falling back to English. Russian client-detail strings therefore read their loading text from
 * the Russian table.
 */
private val ClientDetailStrings.table get() =
    listOf(Translations.english, Translations.russian, Translations.georgian).firstOrNull { it.clientDetail === this } ?: Translations.english
val ClientDetailStrings.loading: String get() = table.common.loading
/**
 * Tab labels reuse existing table entries rather than new keys.
 */
val ClientDetailStrings.tasksTab: String get() = interactionHistory
val ClientDetailStrings.insightsTab: String get() = flyersTab
val FlyerStrings.signIn: String get() = bind
val FlyerStrings.phone: String get() = boundFlyers

/** A contact's value: its name. */
val ContactEntry.value: String? get() = name

/** The history shows an interaction's text as its note, its time and, for a STATUS_CHANGE, the new status. */
val Interaction.note: String? get() = content
/**
 * An interaction's time is its createdAt and its new status its status field.
 */
val Interaction.timestamp: String? get() = createdAt
val Interaction.newStatus: String? get() = status
/**
 * Always null.
 */
val Interaction.outcome: String? get() = null

/** The client's card above its tabs ([ContactCardContent]: its phone, WhatsApp, e-mail, Facebook and Instagram links) and its web links, each tap going through openLink. */
@Composable
fun ClientLinks(client: Contact, strings: UiStrings) {
    // The context is read once here and captured by every link's click.
    val context = LocalContext.current
    // ContactCardContent returns a function; invoking it with Unit draws the card's contact links.
    ContactCardContent(client, strings, context).invoke(Unit)
    // Each web link becomes clickable text, opened as a "website" link built by ContactLinks and
    // labelled with the client's name. Null webLinks draws none.
    for (link in client.webLinks.orEmpty()) {
        Text(link, Modifier.clickable { openLink(context, ContactLinks.build("website", link), client.name) }.padding(horizontal = 12.dp).testTag("client-web-link"))
    }
}
