package app.crm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The user's business card, kept in crm-business-card.json; the fields are the editor's labels (BusinessCardsStrings). */
@KeepGeneratedSerializer
@Serializable(with = crmserial.BusinessCardDataSerializer::class)
@SerialName("com.lanmevia.crm.data.BusinessCardData")
data class BusinessCard(
    val name: String = "",
    val jobTitle: String = "",
    val phone: String = "",
    val email: String = "",
    val website: String = "",
    val address: String = "",
    val features: List<String> = emptyList(),
) {
    // The details form's names (app.map.LoadDetailsCoroutine): seven fields each, six alike; its note is the card's website line (a guess).
    val title: String get() = jobTitle
    val tags: List<String> get() = features
    val note: String get() = website
    // The exported PDF card's line under the name (app.auth.AuthBackgroundTask kind 2): the job title (a guess).
    val company: String get() = jobTitle
}

/** The flyer's contact lines, kept in crm-flyer-contact.json. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.FlyerContactSerializer::class)
@SerialName("com.lanmevia.crm.data.FlyerContact")
data class FlyerContact(
    val contactName: String = "",
    val phone: String = "",
    val email: String = "",
    val website: String = "",
)

/**
 * The flyer contact as its writer (app/map/SubmitContactForm) fills it: first and last name, phone, e-mail. It is
 * kept as the [FlyerContact] its reader (Holder.loadFlyerContact) reads, the two names joined as its contact name.
 */
@Serializable(with = ContactRequest.AsFlyerContact::class)
data class ContactRequest(val firstName: String, val lastName: String, val phone: String, val email: String) {
    object AsFlyerContact : KSerializer<ContactRequest> {
        override val descriptor = FlyerContact.serializer().descriptor
        override fun serialize(encoder: Encoder, value: ContactRequest) = encoder.encodeSerializableValue(
            FlyerContact.serializer(), FlyerContact("${value.firstName} ${value.lastName}".trim(), value.phone, value.email),
        )
        override fun deserialize(decoder: Decoder) = decoder.decodeSerializableValue(FlyerContact.serializer())
            .let { ContactRequest(it.contactName.substringBefore(' '), it.contactName.substringAfter(' ', ""), it.phone, it.email) }
    }
}

/** The flyer's design as app.map.ComposableWrapper names it: the contact lines printed on it. */
typealias FlyerDesign = FlyerContact
