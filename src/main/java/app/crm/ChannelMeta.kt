/*
 * Maps a contact channel type key to its display label, icon and input placeholder, and gives any
 * unregistered text a meta of its own. ChannelMeta hand-writes the members a data class would
 * generate, so it can be destructured, copied, printed and compared by value.
 */
package app.crm

/// Display metadata for a contact channel type: label, icon and input placeholder.
internal class ChannelMeta(val label: String, val icon: String, val placeholder: String) {
    /**
     * Components follow constructor order, so val (label, icon, placeholder) = meta destructures
     * correctly; reordering them would silently swap the values.
     */
    operator fun component1(): String = label
    operator fun component2(): String = icon
    operator fun component3(): String = placeholder
    fun copy(label: String = this.label, icon: String = this.icon, placeholder: String = this.placeholder): ChannelMeta =
        ChannelMeta(label, icon, placeholder)
    override fun toString(): String = "ChannelMeta(label=$label, icon=$icon, placeholder=$placeholder)"
    /**
     * Hashes the same three fields that equals compares, in the same order, so equal metas always
     * produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + placeholder.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelMeta) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (placeholder != other.placeholder) return false
        return true
    }
}

/** The meta registered per contact channel type ([LeadConstants.channelTypes]); any other text is its own label. */
private val channelMetas = mapOf(
    "phone" to ChannelMeta("Phone", "📞", "+1 555 010 0100"),
    "email" to ChannelMeta("Email", "✉", "name@example.com"),
    "whatsapp" to ChannelMeta("WhatsApp", "💬", "+1 555 010 0100"),
    "telegram" to ChannelMeta("Telegram", "✈", "@username"),
    "viber" to ChannelMeta("Viber", "📱", "+1 555 010 0100"),
    "facebook" to ChannelMeta("Facebook", "f", "https://facebook.com/…"),
    "instagram" to ChannelMeta("Instagram", "📷", "@username"),
    "linkedin" to ChannelMeta("LinkedIn", "in", "https://linkedin.com/in/…"),
    "tiktok" to ChannelMeta("TikTok", "♪", "@username"),
    "website" to ChannelMeta("Website", "🌐", "https://…"),
    "other" to ChannelMeta("Other", "•", ""),
)

/**
 * Lookup is exact and case-sensitive: textVariant("phone") returns the registered Phone meta,
 * while textVariant("Fax") returns a new meta labelled Fax with an empty icon and placeholder.
 */
internal fun textVariant(text: String): ChannelMeta = channelMetas[text] ?: ChannelMeta(text, "", "")
