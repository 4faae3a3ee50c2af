package app.crm2

/** Texts of the flyer designer. */
data class FlyerDesignStrings(
    val title: String,
    val language: String,
    val allocateNumber: String,
    val flyerNumber: String,
    val phone: String,
    val email: String,
    val website: String,
    val telegram: String,
    val saveContact: String,
    val saved: String,
    val exportPdf: String,
)
