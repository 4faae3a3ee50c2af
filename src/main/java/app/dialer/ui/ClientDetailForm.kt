/*
 * Draws three tabs of the client card from values its caller holds: the editable details with the
 * contact list, the found place, and the interaction history. Edits leave only through the
 * on…Change callbacks and saving goes through onSave, so the caller owns the data and decides when
 * it is stored. A missing or unfound place shows a dash, and an empty history shows its empty text
 * instead of a list. firstString returns the first of the keys whose value is a JSON string, so
 * for {"a":5,"b":"x"} and keys a, b it gives "x".
 */
package app.dialer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crm.ContactEntry
import app.crm.Interaction
import app.crm.PlaceDetails
import app.crm2.UiStrings
import app.map.InteractionItem
import app.map.formatDateTime
import app.map.showMessage
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The client card's details tab: the client's fields, each a text field tagged `client-<field>`, and saving them. */
@Composable
fun ContactList(
    strings: UiStrings, contacts: List<ContactEntry>?, onContactsChange: (List<ContactEntry>) -> Unit,
    businessName: String, onBusinessNameChange: (String) -> Unit, niche: String, onNicheChange: (String) -> Unit,
    coordinates: String, onCoordinatesChange: (String) -> Unit, status: String, onStatusChange: (String) -> Unit,
    photos: SnapshotStateList<String>, notes: String, onNotesChange: (String) -> Unit,
    followUp: String, onFollowUpChange: (String) -> Unit, saving: Boolean, onSave: () -> Unit, updatedAt: String?,
) {
    val s = strings.clientDetail
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Each Field is destructured by position into tag, label, value and onChange. The name and
        // status labels come from the new-client form's strings, and the rest come from the
        // card's.
        for ((tag, label, value, onChange) in listOf(
            Field("name", strings.createClient.name, businessName, onBusinessNameChange),
            Field("niche", s.services, niche, onNicheChange),
            Field("coordinates", s.coordinates, coordinates, onCoordinatesChange),
            Field("status", strings.createClient.status, status, onStatusChange),
            Field("notes", s.notes, notes, onNotesChange),
            Field("follow-up", s.nextContact, followUp, onFollowUpChange),
        )) {
            OutlinedTextField(value, onChange, Modifier.fillMaxWidth().testTag("client-$tag"), label = { Text(label) })
        }
        // Shown only when updatedAt is set, formatted by formatDateTime.
        if (updatedAt != null) Text("${s.lastContact} ${formatDateTime(updatedAt)}")
        // A null contacts list is shown as empty, and the list's changes go back through
        // onContactsChange.
        app.map.ContactList(strings, contacts.orEmpty(), onContactsChange)
        Button(onSave, Modifier.fillMaxWidth().testTag("client-save"), enabled = !saving) { Text(s.saveChanges) }
    }
}

/**
 * The property order fixes the componentN functions that the loop above destructures, so
 * reordering the properties would put the label where the field's value should be.
 */
private data class Field(val tag: String, val label: String, val value: String, val onChange: (String) -> Unit)

/** The client card's Google Maps tab: the place found for the client, or a dash. */
@Composable
fun ClientDetails(strings: UiStrings, place: PlaceDetails?) {
    if (place == null || !place.found) return showMessage(strings.common.dash)
    Column(Modifier.padding(16.dp)) {
        // listOfNotNull drops a missing name, address or rating. A rating of 4.5 with no total
        // gives "★ 4.5 (0)", and the types line is always present, blank when types is empty.
        for (line in listOfNotNull(place.name, place.address, place.rating?.let { "★ $it (${place.ratingsTotal ?: 0})" }, place.types.joinToString(", "))) Text(line)
    }
}

/** The client's history, an entry a row. */
@Composable
fun ItemList(strings: UiStrings, list: List<Interaction>) {
    if (list.isEmpty()) return showMessage(strings.clientDetail.emptyInteractions)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        for (entry in list) InteractionItem(strings, entry)
    }
}

/** The first of [keys] holding a string in [obj]. */
fun firstString(obj: JsonObject, vararg keys: String): String? =
    keys.firstNotNullOfOrNull { (obj[it] as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }
