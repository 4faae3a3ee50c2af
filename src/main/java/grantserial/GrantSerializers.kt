package grantserial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The offline grant's stored records (com.lanmevia.auth.grant.OfflineGrantClient.*) and the serializers
 * their companions hand out; no caller reads their fields.
 */

@Serializable
@SerialName("com.lanmevia.auth.grant.OfflineGrantClient.Stored")
class OfflineGrantStored

@Serializable
@SerialName("com.lanmevia.auth.grant.OfflineGrantClient.StoredLan")
class OfflineGrantStoredLan

@Serializable
@SerialName("com.lanmevia.auth.grant.OfflineGrantClient.StoredLanKey")
class OfflineGrantStoredLanKey

object OfflineGrantStoredSerializer : KSerializer<OfflineGrantStored> by OfflineGrantStored.serializer()

object OfflineGrantStoredLanSerializer : KSerializer<OfflineGrantStoredLan> by OfflineGrantStoredLan.serializer()

object OfflineGrantStoredLanKeySerializer : KSerializer<OfflineGrantStoredLanKey> by OfflineGrantStoredLanKey.serializer()
