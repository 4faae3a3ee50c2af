package app.crm2

/** Texts of the new-client form. */
data class ClientFormStrings(
    val title: String,
    val name: String,
    val contactPerson: String,
    val phone: String,
    val email: String,
    val whatsapp: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val city: String,
    val address: String,
    val coordinates: String,
    val services: String,
    val status: String,
    val notes: String,
    val nameRequired: String,
    val error: String,
)
