/*
 * Builds, but does not run, the save action for the client detail form. When invoked, the returned
 * lambda does nothing if clientState holds null. Otherwise it raises the fetching flag and derives
 * legacy contact fields from the contact entries. It then copies the current client with the form
 * values and launches saveClient in scope with that copy and the same state holders. Because the
 * holders are read at invocation, the action always uses the latest form input.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.crm.Contact
import app.crm.ContactEntry
import app.crm.ContactUtils
import app.crm.LegacyContact
import app.dialer.ui.parseRange
import app.i18n.Strings
import app.lookup.BrandLookupRepository as CrmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────────────────────
//  ClientSaver
//
//  Builds the save action of the client detail form.
//  The primary contact (the one marked primary, else the first) supplies the
//  contact fields; website channels of all contacts become the web links.
//  The form values are applied to the client and the save is launched in
//  [scope].
// ─────────────────────────────────────────────────────────────────────────────

fun ClientSaver(
    photos: SnapshotStateList<String>,
    scope: CoroutineScope,
    clientState: MutableState<Contact?>,
    fetchingState: MutableState<Boolean>,
    contactsState: MutableState<List<ContactEntry>?>,
    // Form fields
    coordinatesState:  MutableState<String>,
    businessNameState: MutableState<String>,
    nicheState:        MutableState<String>,
    statusState:       MutableState<String>,
    notesState:        MutableState<String>,
    followUpState:     MutableState<String>,
    // Injected dependencies
    viewModel: CrmViewModel,
    strings: Strings,
): () -> Unit = {
    val c = clientState.value
    if (c != null) {
        // The flag is set synchronously before the coroutine starts, so UI bound to it shows the
        // pending save at once.
        fetchingState.value = true
        val contacts = contactsState.value
        // A null isPrimary counts as not primary. For example, with entries A (unmarked) and B
        // (isPrimary true), B supplies the fields; if neither is marked, A is used.
        val primary = if (!contacts.isNullOrEmpty()) {
            val p = contacts.find { it.isPrimary == true } ?: contacts.first()
            // Website channels come from every entry, not just the primary. Values are trimmed,
            // blanks are dropped, and duplicates are removed in first-seen order, so " a.com",
            // "a.com" and "" across two entries give ["a.com"].
            val webLinks = contacts.flatMap { entry ->
                entry.channels.filter { ch -> ch.type == "website" }.map { ch -> ch.value.trim() }
                    .filter { it.isNotEmpty() }
            }.distinct()
            // The primary entry's value becomes the contact name, and each other field is looked
            // up by its channel type.
            LegacyContact(
                contactName = p.value,
                phone       = ContactUtils.find(p, "phone"),
                email       = ContactUtils.find(p, "email"),
                whatsapp    = ContactUtils.find(p, "whatsapp"),
                facebook    = ContactUtils.find(p, "facebook"),
                instagram   = ContactUtils.find(p, "instagram"),
                webLinks    = webLinks,
            )
        } else {
            // With a null or empty list, every legacy field is null and web links are empty, so
            // the copy below clears those fields on the client.
            LegacyContact(
                contactName = null,
                phone       = null,
                email       = null,
                whatsapp    = null,
                facebook    = null,
                instagram   = null,
                webLinks    = emptyList(),
            )
        }
        // The first element of the parsed pair is stored as latitude and the second as longitude.
        val coords = parseRange(coordinatesState.value)
        // Blank business name, niche and follow-up become null, while status and notes are stored
        // exactly as typed. Empty web links and photos become null, and contacts is stored as the
        // raw list, null included. photos.toList() takes a copy, so later edits to the photo list
        // do not reach this client.
        var updated = c.copy(
            contactName  = primary.contactName,
            phone        = primary.phone,
            email        = primary.email,
            whatsapp     = primary.whatsapp,
            facebook     = primary.facebook,
            instagram    = primary.instagram,
            webLinks     = primary.webLinks.ifEmpty { null },
            contacts     = contactsState.value,
            businessName = businessNameState.value.ifBlank { null },
            niche        = nicheState.value.ifBlank { null },
            latitude     = coords.first,
            longitude    = coords.second,
            status       = statusState.value,
            photos       = photos.toList().ifEmpty { null },
            notes        = notesState.value,
            followUp     = followUpState.value.ifBlank { null },
        )
        // The lambda returns right after launching, so callers cannot assume the save has finished
        // when it returns.
        scope.launch {
            saveClient(viewModel, updated, strings,
                fetchingState, photos, clientState, contactsState,
                businessNameState, nicheState, coordinatesState, statusState, notesState, followUpState)
        }
    }
}
