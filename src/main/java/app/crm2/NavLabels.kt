/*
 * Holds the thirteen navigation entry labels as one immutable data value, whose equals, hashCode
 * and copy come from the data class.
 */
package app.crm2

/** Labels for the navigation entries. */
data class NavLabels(
    val clients: String,
    val pipeline: String,
    val map: String,
    val codes: String,
    val flyer: String,
    val flyers: String,
    val businessCards: String,
    val phone: String,
    val profile: String,
    val settings: String,
    val signOut: String,
    val language: String,
    val more: String,
) {
    /**
     * Prints every label in declaration order under the prefix Nav rather than the class name the
     * generated form would use.
     */
    override fun toString(): String =
        "Nav(clients=$clients, pipeline=$pipeline, map=$map, codes=$codes, flyer=$flyer, flyers=$flyers, " +
            "businessCards=$businessCards, phone=$phone, profile=$profile, settings=$settings, " +
            "signOut=$signOut, language=$language, more=$more)"
}
