/*
 * Holds every label of the client card. The constructor values are set per language, and a second
 * group of texts in the class body starts in English and can be reassigned after construction.
 */
package app.crm2

/** Labels of the client card: details, location, tabs, interactions and contacts. */
data class ClientDetailStrings(
    val backToList: String,
    val delete: String,
    val deleteConfirm: String,
    val contactPerson: String,
    val phone: String,
    val webLinks: String,
    val city: String,
    val address: String,
    val coordinates: String,
    val location: String,
    val addressHint: String,
    val find: String,
    val addressNotFound: String,
    val nextContact: String,
    val services: String,
    val notes: String,
    val saveChanges: String,
    val lastContact: String,
    val historyTab: String,
    val detailsTab: String,
    val googleMaps: String,
    val accountsTab: String,
    val flyersTab: String,
    val noAccounts: String,
    val operator: String,
    val login: String,
    val interactionHistory: String,
    val notePlaceholder: String,
    val add: String,
    val emptyInteractions: String,
    val notFound: String,
    val loadError: String,
    val saveError: String,
    val contacts: String,
    val addContact: String,
    val addChannel: String,
    val name: String,
    val comment: String,
    val primary: String,
    val makePrimary: String,
    val removeContact: String,
    val remove: String,
    val emptyContacts: String,
    val label: String,
) {
    // ThemedTextContent's texts (app.map), worded after their names (no screen tells them); English here, Russian and Georgian set in Translations.
    var primaryActionLabel = "Call"
    /**
     * These body properties are outside the data class's generated equals, hashCode, toString and
     * copy. So copy() gives them back their English defaults, and two instances that differ only
     * here compare equal.
     */
    var primaryActionIconDescription = "Call"
    var secondaryActionLabel = "Write"
    /**
     * An action's label and its icon description are separate properties, so a language can word
     * them apart even though both start as the same word.
     */
    var secondaryActionIconDescription = "Write"
    var addActionLabel = "Add"
    var addIconDescription = "Add"
    var leadingIconDescription = "Client"
    var headerLabel = "Client"
    var headingText = "Client card"
    var bodyText = "Contacts, place and history of the client"
    var captionText = "Last contact"
    var hintText = "Choose an action"
    var footerText = "—"
}
