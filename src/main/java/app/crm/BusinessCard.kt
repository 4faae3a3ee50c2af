package app.crm

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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

/** The same record under the name its writer (app/map/SubmitContactForm) gives it: one file, crm-flyer-contact.json. */
typealias ContactRequest = FlyerContact

/** The flyer's design as app.map.ComposableWrapper names it: the contact lines printed on it. */
typealias FlyerDesign = FlyerContact
