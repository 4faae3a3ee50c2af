package leads

/** The link a contact channel ([app.crm.LeadConstants.channelTypes]) opens. */
object ContactLinks {
    /** A phone number as `tel:`, an e-mail as `mailto:`, WhatsApp as a wa.me link of its digits; a web address as given (`https://` added when it has no scheme). */
    fun build(type: String, value: String): String = when (type.lowercase()) {
        "phone" -> "tel:" + value.trim()
        "email" -> "mailto:" + value.trim()
        "whatsapp" -> "https://wa.me/" + value.filter(Char::isDigit)
        else -> value.trim().let { if ("://" in it) it else "https://$it" }
    }
}
