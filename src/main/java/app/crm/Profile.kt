package app.crm

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's CRM profile and the e-mail addresses it is shared with. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.CrmProfileSerializer::class)
@SerialName("com.lanmevia.crm.data.CrmProfile")
data class Profile(
    val email: String? = null,
    val name: String? = null,
    val shareWith: List<String> = emptyList(),
)
