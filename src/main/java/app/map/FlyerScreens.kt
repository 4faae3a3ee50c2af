/*
 * Compose screens for flyers and codes, all driven by one BrandLookupRepository. The list screen
 * loads the tags once and keeps a single open flyer id, and that flyer's details load again
 * whenever the id changes. The print screen holds a chosen language and shows the number
 * createPrint returns. Below it, a contact form waits for ClientLoader to fill four nullable
 * states, then hands copies of them to SubmitContactForm. The codes screen keeps the panel's state
 * remembered here and passes it to FilterPanel inside a titled section.
 */
package app.map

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
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crm.FlyerDetails
import app.crm.Tag
import app.lookup.BrandLookupRepository
import app.viewmodel.PaperSize
import kotlinx.coroutines.launch

/** The flyers route: the printed flyers; a tapped one opens with its codes and events. */
@Composable
fun FlyersScreen(vm: BrandLookupRepository) {
    val strings = vm.strings.flyers
    // Null means not loaded yet, which is kept apart from an empty list, the only case that shows
    // strings.empty.
    var flyers: List<Tag>? by remember { mutableStateOf(null) }
    var open: String? by remember { mutableStateOf(null) }
    var details: FlyerDetails? by remember { mutableStateOf(null) }
    LaunchedEffect(Unit) { flyers = vm.loadTags() }
    // Keyed on open, so each change cancels a running load and starts a new one, and closing the
    // card sets details back to null.
    LaunchedEffect(open) { details = open?.let { vm.flyerDetails(it) } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("flyers")) {
        Text(strings.title, style = MaterialTheme.typography.titleLarge)
        Text(strings.subtitle, style = MaterialTheme.typography.bodySmall)
        if (flyers?.isEmpty() == true) Text(strings.empty)
        for (flyer in flyers.orEmpty()) {
            // Tapping the open card closes it by setting open to null, and tapping another card
            // switches open to that card.
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("flyer-card").clickable { open = flyer.id.takeIf { it != open } }) {
                Row(Modifier.padding(12.dp)) {
                    Text("${strings.flyerNumber} ${flyer.id}", Modifier.weight(1f))
                    Text(flyer.clientName ?: strings.noLinkText)
                }
                // While a new load runs, details can still hold the previous flyer, so they show
                // only when both open and the details' own meta id match this card.
                val shown = details?.takeIf { open == flyer.id && it.meta?.id == flyer.id }
                if (shown != null) Column(Modifier.padding(12.dp)) {
                    Text(strings.codes, style = MaterialTheme.typography.labelLarge)
                    shown.codes.forEach { Text(it.code) }
                    Text(strings.events, style = MaterialTheme.typography.labelLarge)
                    if (shown.events.isEmpty()) Text(strings.noEvents)
                    // Only the non-null parts are joined, so an event with a type and a time but
                    // no code prints as those two separated by one space.
                    shown.events.forEach { Text(listOfNotNull(it.type, it.code, it.createdAt).joinToString(" ")) }
                }
            }
        }
    }
}

/** The flyer route: a new flyer number for the chosen language (a new print). */
@Composable
fun FlyerScreen(vm: BrandLookupRepository) {
    val strings = vm.strings.flyerDesign
    val scope = rememberCoroutineScope()
    // Starts on English, and the chips offer only en, ru and ka.
    var lang by remember { mutableStateOf("en") }
    var number: String? by remember { mutableStateOf(null) }
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("flyer")) {
        Text(strings.title, style = MaterialTheme.typography.titleLarge)
        Text(strings.language)
        Row {
            for (code in listOf("en", "ru", "ka")) FilterChip(lang == code, { lang = code }, { Text(code) })
        }
        // Each tap prints a new flyer, and number keeps the latest result; a null result hides the
        // number line.
        Button(onClick = { scope.launch { number = vm.createPrint(lang) } }, Modifier.testTag("flyer-allocate")) {
            Text(strings.allocateNumber)
        }
        number?.let { Text("${strings.flyerNumber} $it", Modifier.testTag("flyer-number")) }
        FlyerContactForm(vm)
    }
}

/** The flyer's contact: the stored one as [ClientLoader] reads it, saved through [SubmitContactForm]. */
@Composable
fun FlyerContactForm(vm: BrandLookupRepository) {
    val strings = vm.strings.flyerDesign
    val scope = rememberCoroutineScope()
    // Four separately remembered nullable states, all filled by ClientLoader.
    val (name, phone, email, website) = List(4) { remember { mutableStateOf<String?>(null) } }
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    // Runs once; until it sets loading to false, the early return below draws no fields.
    LaunchedEffect(Unit) { ClientLoader(vm, name, phone, email, website, loading) }
    if (loading.value) return
    // The name field takes its label from the create-client strings, and phone and email take
    // theirs from the flyer design strings.
    for ((tag, label, state) in listOf(Triple("name", vm.strings.createClient.contactPerson, name), Triple("phone", strings.phone, phone), Triple("email", strings.email, email))) {
        OutlinedTextField(state.value.orEmpty(), { state.value = it }, Modifier.fillMaxWidth().testTag("flyer-contact-$tag"), label = { Text(label) })
    }
    // SubmitContactForm gets fresh copies of the texts, with null read as empty, and an empty
    // state after the name, so edits made after the tap do not reach that save. The button stays
    // disabled while saving is true.
    Button(onClick = {
        saving.value = true
        val text = { state: MutableState<String?> -> mutableStateOf(state.value.orEmpty()) }
        scope.launch { SubmitContactForm(vm, strings, text(name), mutableStateOf(""), text(phone), text(email), saving)(this) }
    }, Modifier.testTag("flyer-contact-save"), enabled = !saving.value) { Text(strings.saveContact) }
}

/** The codes route: the codes panel ([FilterPanel]) under its title; codes of a type and count, registered (admin ones) and shared as a QR sheet. */
@Composable
fun CodesScreen(vm: BrandLookupRepository) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The panel starts with admin on, a count of "10", A4 paper, no status and not loading.
    val admin = remember { mutableStateOf(true) }
    val count = remember { mutableStateOf("10") }
    val paper = remember { mutableStateOf(PaperSize.A4) }
    val status = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    showTitledSection(vm.strings.codes.title) { pad ->
        FilterPanel(pad, scope, vm.strings.codes, vm, context, admin, count, paper, status, loading)
    }
}
