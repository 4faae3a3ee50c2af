package contacts

/** The contact list's controller (the call log's model, which holds the contacts). */
typealias ContactController = app.calllog.ContactController

/** The contact list's filter: null shows every contact. */
data class ContactFilterState(val filter: String? = null)
