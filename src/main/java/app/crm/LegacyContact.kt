/*
 * Holds one contact in the legacy shape, with nullable single-value fields and a list of web
 * links. The class hand-writes the members a data class would generate, so instances destructure,
 * copy and compare by value; toString prints the prefix Legacy rather than the class name.
 */
package app.crm

/// A legacy contact record: contact name, phone, e-mail, WhatsApp, Facebook, Instagram
/// and web links.
internal class LegacyContact(
    val contactName: String?,
    val phone: String?,
    val email: String?,
    val whatsapp: String?,
    val facebook: String?,
    val instagram: String?,
    val webLinks: List<String>
) {
    /**
     * The seven components follow constructor order, so all fields can be destructured at once.
     */
    operator fun component1(): String? = contactName
    operator fun component2(): String? = phone
    operator fun component3(): String? = email
    operator fun component4(): String? = whatsapp
    operator fun component5(): String? = facebook
    operator fun component6(): String? = instagram
    operator fun component7(): List<String> = webLinks
    /**
     * Each parameter defaults to the current field, so copy(phone = null) clears only the phone;
     * webLinks is passed on as the same list reference.
     */
    fun copy(contactName: String? = this.contactName, phone: String? = this.phone, email: String? = this.email, whatsapp: String? = this.whatsapp, facebook: String? = this.facebook, instagram: String? = this.instagram, webLinks: List<String> = this.webLinks): LegacyContact =
        LegacyContact(contactName, phone, email, whatsapp, facebook, instagram, webLinks)
    override fun toString(): String = "Legacy(contactName=$contactName, phone=$phone, email=$email, whatsapp=$whatsapp, facebook=$facebook, instagram=$instagram, webLinks=$webLinks)"
    /**
     * Null fields contribute 0, and webLinks hashes by its elements in order, which matches the
     * equality test below.
     */
    override fun hashCode(): Int {
        var result = contactName?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (whatsapp?.hashCode() ?: 0)
        result = 31 * result + (facebook?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        result = 31 * result + webLinks.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyContact) return false
        if (contactName != other.contactName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (whatsapp != other.whatsapp) return false
        if (facebook != other.facebook) return false
        if (instagram != other.instagram) return false
        // List equality is element-wise and order-sensitive, so the same links in a different
        // order make two contacts unequal.
        if (webLinks != other.webLinks) return false
        return true
    }
}
