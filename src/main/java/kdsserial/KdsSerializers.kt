package kdsserial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The kitchen-station records (com.lanmevia.auth.autonomy.kds.*) and the serializers their companions
 * hand out; no caller reads their fields.
 */

@Serializable
@SerialName("com.lanmevia.auth.autonomy.kds.KdsCookSession")
class KdsCookSession

@Serializable
@SerialName("com.lanmevia.auth.autonomy.kds.KdsCooksState")
class KdsCooksState

@Serializable
@SerialName("com.lanmevia.auth.autonomy.kds.KdsStationMeta")
class KdsStationMeta

object KdsCookSessionSerializer : KSerializer<KdsCookSession> by KdsCookSession.serializer()

object KdsCooksStateSerializer : KSerializer<KdsCooksState> by KdsCooksState.serializer()

object KdsStationMetaSerializer : KSerializer<KdsStationMeta> by KdsStationMeta.serializer()
