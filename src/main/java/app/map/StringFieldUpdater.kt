/*
 * Acts as a string callback that writes the incoming text into one name field of a copied contact.
 * replaceContact then puts that copy back at its position in the list and passes the result to
 * onChange.
 */
package app.map

import app.crm.CrmRecord

class StringFieldUpdater(
    private val position: Int,
    private val variant: Int,
    private val settings: CrmRecord,
    private val items: List<CrmRecord>,
    private val onChange: (List<CrmRecord>) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String): Unit = when (variant) {
        // Variant 0 edits the first name; any other variant value edits the last name.
        0 -> {
            val updated = settings.copy(firstName = value)
            replaceContact(position, updated, items, onChange)
        }
        else -> {
            val updated = settings.copy(lastName = value)
            replaceContact(position, updated, items, onChange)
        }
    }
}
