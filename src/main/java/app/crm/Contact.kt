package app.crm

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A CRM client: the business, its primary contact's channels, its place and where it stands in the
 * pipeline ([status], one of [LeadConstants.leadStatuses]).
 */
@KeepGeneratedSerializer
@Serializable(with = crmserial.CrmClientSerializer::class)
@SerialName("com.lanmevia.crm.data.CrmClient")
data class Contact(
    val id: String = "",
    val name: String = "",
    val businessName: String? = null,
    val company: String? = null,
    val contactName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val whatsapp: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val webLinks: List<String>? = null,
    /** The people reached at this client, each with its own channels. */
    val contacts: List<ContactEntry>? = null,
    val address: String? = null,
    val city: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    /** The client's place as found on the map: an object, or a string holding one. */
    val placeData: kotlinx.serialization.json.JsonElement? = null,
    val niche: String? = null,
    val status: String = "LEAD",
    val tags: List<String>? = null,
    val notes: String? = null,
    val history: List<Interaction>? = null,
    val nextAction: String? = null,
    val followUp: String? = null,
    val photos: List<String>? = null,
    /** The flyer bound to this client, if any. */
    val flyerId: String? = null,
    val lastContactAt: String? = null,
    val updatedAt: String? = null,
)

/** A person reached at a client, with the channels to reach them. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.CrmContactSerializer::class)
@SerialName("com.lanmevia.crm.data.CrmContact")
data class ContactEntry(
    val id: String = "",
    val name: String? = null,
    val isPrimary: Boolean? = null,
    val channels: List<ContactChannel> = emptyList(),
)

/** The pipeline names a client a lead. */
typealias Lead = Contact

/** The map orders clients by their place (latitude, longitude). */
typealias Place = Contact
