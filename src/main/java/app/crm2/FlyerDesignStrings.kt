package app.crm2

/** Labels of the flyer designer. */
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
) {
    /** Where the flyer contact's writer goes once saved: back to the Flyer page it was opened from (no table holds a route). */
    val successRoute: String get() = "flyer"
}
