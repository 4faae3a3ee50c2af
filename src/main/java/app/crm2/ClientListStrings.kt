package app.crm2

/** Texts of the client list. */
data class ClientListStrings(
    val title: String,
    val newClient: String,
    val searchPlaceholder: String,
    val allStatuses: String,
    val allServices: String,
    val allCities: String,
    val allTypes: String,
    val cafeRestaurant: String,
    val hotel: String,
    val overdueContact: String,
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
