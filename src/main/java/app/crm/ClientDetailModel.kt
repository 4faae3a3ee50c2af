package app.crm

/** The client card's tasks tab lists the client's interactions. */
typealias ClientTask = Interaction

/** A flyer bound to a client, as the card's flyer tab lists it. */
typealias Tag = Item

/** What the card's Google Maps tab shows of the client's place. */
data class PlaceDetails(
    val found: Boolean,
    val placeId: String?,
    val name: String?,
    val rating: Double?,
    val ratingsTotal: Int?,
    val address: String?,
    val types: List<String>,
    val businessStatus: String?,
)

object ContactUtils {
    /** The contact's first channel of [type], if any. */
    fun find(contact: ContactEntry, type: String): String? = contact.channels.firstOrNull { it.type == type }?.value
}
