package app.crm2

/** Labels for the Profile screen. */
data class ProfileLabels(
    val title: String,
    val emailLabel: String,
    val shareWithLabel: String,
    val shareWithHint: String,
    val addEmail: String,
    val save: String,
    val saved: String,
    val removeTip: String,
) {
    /**
     * Tagged "ProfileT" rather than the class name; equals and hashCode stay generated from all
     * eight fields.
     */
    override fun toString(): String =
        "ProfileT(title=$title, emailLabel=$emailLabel, shareWithLabel=$shareWithLabel, " +
            "shareWithHint=$shareWithHint, addEmail=$addEmail, save=$save, saved=$saved, removeTip=$removeTip)"
}

/** The profile labels as the share list's item content names them (its remove button's [removeTip]). */
typealias ItemActions = ProfileLabels
