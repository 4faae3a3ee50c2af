package app.crm2

/** Labels of the client list: filters, columns and messages. */
data class ClientListStrings(
    val title: String,
    val newClient: String,
    val searchHint: String,
    val allStatuses: String,
    val allServices: String,
    val allCities: String,
    val allTypes: String,
    val typeCafe: String,
    val typeHotel: String,
    val overdue: String,
    val name: String,
    val status: String,
    val city: String,
    val contacts: String,
    val services: String,
    val nextContact: String,
    val empty: String,
    val loadError: String,
    val deleteConfirm: String,
    val deleteError: String,
)
