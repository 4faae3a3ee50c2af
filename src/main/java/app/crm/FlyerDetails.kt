package app.crm

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A printed flyer as listed: its id, language and the client it is bound to. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.FlyerSummarySerializer::class)
@SerialName("com.lanmevia.crm.data.FlyerSummary")
data class Item(
    val id: String,
    val lang: String? = null,
    val clientId: String? = null,
    val clientName: String? = null,
    val createdAt: String? = null,
)

/** The header of one flyer's details. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.FlyerMetaSerializer::class)
@SerialName("com.lanmevia.crm.data.FlyerMeta")
data class Meta(
    val id: String,
    val lang: String? = null,
    val clientId: String? = null,
    val clientName: String? = null,
    val createdAt: String? = null,
)

/** One code printed on a flyer. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.FlyerCodeSerializer::class)
@SerialName("com.lanmevia.crm.data.FlyerCode")
data class FlyerCode(
    val code: String,
    val url: String? = null,
)

/** A generated admin code as `/codes/create` registers it (CodeCreateRetry's body). */
@KeepGeneratedSerializer
@Serializable(with = crmserial.AdminCodeRecordSerializer::class)
@SerialName("com.lanmevia.crm.data.AdminCodeRecord")
data class AdminCodeRecord(val code: String)

/** Something that happened to a flyer: printed, bound, a code scanned. */
@KeepGeneratedSerializer
@Serializable(with = crmserial.FlyerEventSerializer::class)
@SerialName("com.lanmevia.crm.data.FlyerEvent")
data class CrmEvent(
    val type: String,
    val code: String? = null,
    val clientId: String? = null,
    val createdAt: String? = null,
)

/** A flyer with its codes and events; [meta] is null when the flyer is unknown. */
data class FlyerDetails(
    val meta: Meta?,
    val codes: List<FlyerCode>,
    val events: List<CrmEvent>,
)
