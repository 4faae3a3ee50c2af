/*
 * Renders the client detail body inside the given padding, showing a loading view, an empty view,
 * or a five-tab layout driven by tabState. Every form value lives in a MutableState holder owned
 * by the caller. This composable reads each value and hands it to the child view with a setter
 * lambda that writes back into the same holder. The save action comes from ClientSaver, which
 * receives those holders rather than their values. The fourth tab turns the client's stored place
 * data into PlaceDetails before display.
 */
package app.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm.ClientTask
import app.crm.Contact
import app.crm.ContactEntry
import app.crm.PlaceDetails
import app.dialer.ui.ClientDetails
import app.dialer.ui.ContactList
import app.dialer.ui.ItemList
import app.dialer.ui.firstString
import app.crm2.ClientDetailStrings
import app.i18n.Strings
import app.theme.TabBarColor
import app.lookup.BrandLookupRepository as CrmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// ─────────────────────────────────────────────────────────────────────────────
//  ClientDetailContent — content of the client detail screen, laid out
//  inside [pad]: a loading view, an empty view, or the tabbed client details.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun ClientDetailContent(
    s: ClientDetailStrings,
    strings: Strings,
    photos: SnapshotStateList<String>,
    viewModel: CrmViewModel,
    clientId: String,
    loadingState: MutableState<Boolean>,
    clientState: MutableState<Contact?>,
    tabState: MutableState<Int>,
    contactsState: MutableState<List<ContactEntry>?>,
    businessNameState: MutableState<String>,
    nicheState: MutableState<String>,
    coordinatesState: MutableState<String>,
    statusState: MutableState<String>,
    notesState: MutableState<String>,
    followUpState: MutableState<String>,
    savingState: MutableState<Boolean>,
    scope: CoroutineScope,
    tasksState: MutableState<List<ClientTask>>,
    pad: PaddingValues,
) {
    // Loading is checked first, so the loading view shows even when clientState already holds a
    // client.
    val loading = loadingState.value

    Column(Modifier.fillMaxSize().padding(pad)) {
        when {
            loading ->
                LoadingView(s.loading)
            clientState.value == null ->
                EmptyView()
            else -> {
                // Tab titles are positional: indexes 0 to 4 here must match the branches of the
                // when on tabState below. The fourth title is a fixed literal rather than a value
                // from s.
                val tabs = listOf(s.detailsTab, s.tasksTab, s.historyTab, "Google Maps", s.insightsTab)
                ScrollableTabRow(
                    selectedTabIndex = tabState.value,
                    containerColor = TabBarColor,
                    edgePadding = 8.dp,
                ) {
                    // Each tab writes its own index into tabState, and selectedTabIndex reads the
                    // same holder, so the highlighted tab and the content below always come from
                    // one value.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = tabState.value == index,
                            onClick = { tabState.value = index },
                            text = { Text(title) },
                        )
                    }
                }
                // Only indexes 0 to 4 have content, so any other value in tabState draws the tab
                // row alone. Branches 2 to 4 use !! on clientState, which the enclosing else has
                // already checked for null.
                when (tabState.value) {
                    0 -> {
                        val contacts = contactsState.value
                        // remember without keys keeps one setter lambda across recompositions, so
                        // ContactList receives stable callbacks. Each setter writes straight into
                        // the holder it captured; the setters on the following lines follow the
                        // same pattern.
                        val onContactsChange = remember { { value: List<ContactEntry> -> contactsState.value = value } }
                        val businessName = businessNameState.value
                        val onBusinessNameChange = remember { { value: String -> businessNameState.value = value } }
                        val niche = nicheState.value
                        val onNicheChange = remember { { value: String -> nicheState.value = value } }
                        val coordinates = coordinatesState.value
                        val onCoordinatesChange = remember { { value: String -> coordinatesState.value = value } }
                        val status = statusState.value
                        val onStatusChange = remember { { value: String -> statusState.value = value } }
                        val notes = notesState.value
                        val onNotesChange = remember { { value: String -> notesState.value = value } }
                        val followUp = followUpState.value
                        val onFollowUpChange = remember { { value: String -> followUpState.value = value } }
                        val saving = savingState.value
                        // ClientSaver returns a lambda that reads the holders only when invoked,
                        // so edits made after this recomposition are still saved. savingState is
                        // passed as its fetching flag, which it raises before launching the save.
                        val onSave = ClientSaver(photos, scope, clientState, savingState, contactsState,
                            coordinatesState, businessNameState, nicheState, statusState, notesState,
                            followUpState, viewModel, strings)
                        ContactList(strings, contacts, onContactsChange, businessName, onBusinessNameChange,
                            niche, onNicheChange, coordinates, onCoordinatesChange, status, onStatusChange,
                            photos, notes, onNotesChange, followUp, onFollowUpChange, saving, onSave,
                            clientState.value?.updatedAt)
                    }
                    1 -> {
                        val tasks = tasksState.value
                        val onTasksChange = remember { { value: List<ClientTask> -> tasksState.value = value } }
                        // The tasks tab edits the list through onTasksChange, which replaces the
                        // whole list in tasksState.
                        ContactsSectionTitle(viewModel, clientId, tasks, onTasksChange)
                    }
                    // A null history is shown as an empty list.
                    2 ->
                        ItemList(strings, clientState.value!!.history ?: emptyList())
                    3 -> {
                        // Place data is stored either as a JSON object or as a JSON string
                        val raw = clientState.value!!.placeData
                        // The object is null when placeData is absent, is neither an object nor a
                        // string, or is a string that does not parse to a JSON object. runCatching
                        // turns both a parse error and a non-object result into null. For example,
                        // the string {"name":"A"} yields an object, and the string [1] yields
                        // null.
                        val obj: JsonObject? = when {
                            raw == null -> null
                            raw is JsonObject -> raw
                            raw is JsonPrimitive && raw.isString ->
                                runCatching { Json.parseToJsonElement(raw.content).jsonObject }.getOrNull()
                            else -> null
                        }
                        val place = if (obj != null) {
                            // A missing or non-array "types" value gives an empty list, and JSON
                            // null entries are dropped.
                            val types = (obj["types"] as? JsonArray)
                                ?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
                            // An explicit "found" key wins, and a value that is not a boolean
                            // counts as false. Without that key, the place counts as found when a
                            // place id exists under either spelling. For example, {"place_id":"x"}
                            // gives true, and {"found":"yes"} gives false.
                            val found = if (obj.containsKey("found")) {
                                obj["found"]?.jsonPrimitive?.booleanOrNull ?: false
                            } else {
                                firstString(obj, "place_id", "placeId") != null
                            }
                            // The id lookup tries "placeId" before "place_id", the reverse of the
                            // order in the found check. The rating is parsed from the primitive's
                            // text, so both 4.5 and "4.5" give 4.5. The ratings count takes the
                            // first of its two keys whose value is an integer, so
                            // {"user_ratings_total":12} gives 12.
                            PlaceDetails(
                                found,
                                firstString(obj, "placeId", "place_id"),
                                firstString(obj, "name"),
                                obj["rating"]?.jsonPrimitive?.content?.toDoubleOrNull(),
                                listOf("ratingsTotal", "user_ratings_total")
                                    .firstNotNullOfOrNull { obj[it]?.jsonPrimitive?.intOrNull },
                                firstString(obj, "address", "vicinity", "formatted_address"),
                                types,
                                firstString(obj, "businessStatus", "business_status"),
                            )
                        } else {
                            // Without a usable object, ClientDetails receives null place details.
                            null
                        }
                        ClientDetails(strings, place)
                    }
                    // The insights tab passes the client's name along with clientId.
                    4 ->
                        ActionRow(viewModel, clientId, clientState.value!!.name)
                }
            }
        }
    }
}
