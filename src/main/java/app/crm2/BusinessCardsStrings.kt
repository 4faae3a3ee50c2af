package app.crm2

/** Texts of the business-card editor. */
data class BusinessCardsStrings(
    val title: String,
    val name: String,
    val jobTitle: String,
    val phone: String,
    val email: String,
    val website: String,
    val address: String,
    val features: String,
    val save: String,
    val saved: String,
    val exportPdf: String,
)
