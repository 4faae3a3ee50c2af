package socialserial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The social sign-in records (com.lanmevia.auth.social.*) and the serializers their companions hand
 * out; no caller reads their fields.
 */

@Serializable
@SerialName("com.lanmevia.auth.social.BrowserHandoff.Payload")
class BrowserHandoffPayload

@Serializable
@SerialName("com.lanmevia.auth.social.PendingSocial")
class PendingSocial

object BrowserHandoffPayloadSerializer : KSerializer<BrowserHandoffPayload> by BrowserHandoffPayload.serializer()

object PendingSocialSerializer : KSerializer<PendingSocial> by PendingSocial.serializer()
