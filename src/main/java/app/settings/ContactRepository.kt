package app.settings

import app.calls2.CallHandler
import app.sip.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import sipdata.ContactDao

/**
 * The local contacts. A number matches a contact's main or secondary number once both are reduced
 * to their digits and a leading `+`, so "+7 (900) 123-45-67" finds "+79001234567".
 */
class ContactRepository(val dao: ContactDao) {
    fun contactsFlow(): Flow<List<Contact>> = dao.observeAll().map { list -> list.map { toContact(it) } }

    suspend fun findByNumber(number: String): Contact? {
        val wanted = normalize(number)
        if (wanted.isEmpty()) return null
        return contactsFlow().first().firstOrNull { normalize(it.number) == wanted || normalize(it.secondaryNumber) == wanted }
    }

    /** The name of the contact with number [text], or [text] itself when no contact has it. */
    suspend fun resolve(text: String): String = findByNumber(text)?.name ?: text

    /** The contact whose number is the user part of the SIP [address] (`sip:200@host`); null when none. */
    suspend fun lookup(address: String): Contact? = findByNumber(address.substringAfter(':').substringBefore('@'))

    private fun toContact(c: CallHandler) =
        Contact(c.id, c.name, c.number, c.secondaryNumber, c.ringtoneUri.ifEmpty { null }, c.description ?: "")

    private fun normalize(number: String) = number.filterIndexed { i, ch -> ch.isDigit() || (ch == '+' && i == 0) }
}

/** The name a contact is shown by. */
val Contact.displayName: String get() = name
