/*
 * Builds a click handler that appends an empty phone channel to one contact and passes the rebuilt
 * contact list to onChange through replaceContact.
 */
package app.map

import app.crm.ContactEntry as Contact
import app.crm.ContactChannel

fun addPhoneAction(
    contactIndex: Int,
    contact: Contact,
    contacts: List<Contact>,
    onChange: (List<Contact>) -> Unit
): () -> Unit = {
    val updated = contact.copy(channels = contact.channels + ContactChannel("phone", "", null))
    replaceContact(contactIndex, updated, contacts, onChange)
}
