/*
 * Builds the client-create form and saves it. ContactFormSheet reorders its arguments for
 * contactFormSheet, runs the returned content in the caller's column, and passes the created value
 * on to onCreated as a String id. submitContactForm checks the name and builds a Contact in which
 * every blank optional field is null. It then saves the contact on the given scope, raising saving
 * before the launch and lowering it once saveLead returns.
 */
package app.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.crm.Contact
import app.crm2.ClientFormStrings
import app.crm2.UiStrings
import app.dialer.ui.parseRange
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The create form in the order the sheet's host (showDialog) hands its state: [contactFormSheet]. */
@Composable
fun ColumnScope.ContactFormSheet(
    strings: ClientFormStrings, services: SnapshotStateList<String>, handlers: UiStrings,
    name: MutableState<String>, contactPerson: MutableState<String>, phone: MutableState<String>,
    email: MutableState<String>, whatsapp: MutableState<String>, facebook: MutableState<String>,
    instagram: MutableState<String>, city: MutableState<String>, address: MutableState<String>,
    coordinates: MutableState<String>, status: MutableState<String>, notes: MutableState<String>,
    error: MutableState<String?>, onDismiss: () -> Unit, onCreated: (String) -> Unit,
    scope: CoroutineScope, saving: MutableState<Boolean>, viewModel: BrandLookupRepository,
) = contactFormSheet(
    strings, services, handlers, name, contactPerson, phone, email, whatsapp, facebook, instagram, city,
    address, coordinates, status, notes, error, onDismiss, saving, scope, viewModel,
) { onCreated(it as String) }(this)

/**
 * Save of the create form: a blank name shows [ClientFormStrings.nameRequired] and sends nothing;
 * else the client is created (blank fields left out) and [onCreated] gets its id.
 */
fun submitContactForm(
    strings: ClientFormStrings,
    services: SnapshotStateList<String>,
    scope: CoroutineScope,
    name: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
    coordinates: MutableState<String>,
    contactPerson: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    whatsapp: MutableState<String>,
    facebook: MutableState<String>,
    instagram: MutableState<String>,
    city: MutableState<String>,
    address: MutableState<String>,
    status: MutableState<String>,
    notes: MutableState<String>,
    viewModel: BrandLookupRepository,
    onCreated: (Any?) -> Unit,
) {
    // A name made only of spaces counts as blank, so nothing is saved and saving is left
    // untouched.
    if (name.value.isBlank()) {
        error.value = strings.nameRequired
        return
    }
    // A message left from an earlier attempt is cleared before the new save starts.
    error.value = null
    saving.value = true
    // parseRange's pair is taken as latitude, then longitude, and both go into the contact
    // unchanged.
    val (latitude, longitude) = parseRange(coordinates.value)
    // Only the name is trimmed; a phone of "  " is sent as null, an empty services list as null
    // tags, and status is sent even when empty.
    val contact = Contact(
        name = name.value.trim(),
        contactName = contactPerson.value.ifBlank { null },
        phone = phone.value.ifBlank { null },
        email = email.value.ifBlank { null },
        whatsapp = whatsapp.value.ifBlank { null },
        facebook = facebook.value.ifBlank { null },
        instagram = instagram.value.ifBlank { null },
        city = city.value.ifBlank { null },
        address = address.value.ifBlank { null },
        latitude = latitude,
        longitude = longitude,
        status = status.value,
        tags = services.toList().ifEmpty { null },
        notes = notes.value.ifBlank { null },
    )
    // A null result from saveLead shows strings.error and onCreated is not called.
    scope.launch {
        val created = viewModel.saveLead(contact)
        saving.value = false
        if (created != null) onCreated(created.id) else error.value = strings.error
    }
}
