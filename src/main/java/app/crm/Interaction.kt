package app.crm

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of a client's history: a call, visit, note ([LeadConstants.activityTypes]) or a
 * STATUS_CHANGE to [status], optionally about a flyer.
 */
@KeepGeneratedSerializer
@Serializable(with = crmserial.CrmInteractionSerializer::class)
@SerialName("com.lanmevia.crm.data.CrmInteraction")
data class Interaction(
    val id: String = "",
    val clientId: String,
    val type: String,
    val content: String? = null,
    val flyerId: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
)
