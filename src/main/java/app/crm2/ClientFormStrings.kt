package app.crm2

/** Labels of the new-client form. */
data class ClientFormStrings(
    val title: String,
    val name: String,
    val contactPerson: String,
    val phone: String,
    val email: String,
    val whatsapp: String,
    val facebook: String,
    val instagram: String,
    val city: String,
    val address: String,
    val coordinates: String,
    val services: String,
    val status: String,
    val notes: String,
    val nameRequired: String,
    val error: String,
) {
    // Names the create form reads its labels by, in the order of its fields.
    val nameLabel: String get() = name
    val secondaryLabel: String get() = contactPerson
    val phoneLabel: String get() = phone
    val websiteLabel: String get() = city
    val eighthLabel: String get() = address
    val ninthLabel: String get() = coordinates
    val optionsHeader: String get() = services
    val statusHeader: String get() = status
    val bodyLabel: String get() = notes
}
