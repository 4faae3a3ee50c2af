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
    // ButtonContent's labels (app.map): the outlined button exports, the filled one saves the contact (a guess: the two buttons the designer's texts name).
    val outlineText: String get() = exportPdf
    val buttonText: String get() = saveContact
    /** Where the flyer contact's writer goes once saved: back to the Flyer page it was opened from (no table holds a route). */
    val successRoute: String get() = "flyer"
}
