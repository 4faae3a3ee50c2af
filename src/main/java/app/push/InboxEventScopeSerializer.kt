/*
 * Encodes and decodes InboxEvent.Scope through any kotlinx.serialization format, element by
 * element. The descriptor fixes locationId as index 0 and entity as index 1, and both are
 * optional. deserialize takes them in whatever order the decoder reports and keeps empty strings
 * for absent keys. serialize writes each one only when it is non-empty or the format asks for
 * defaults. InboxEventSerializer reuses this descriptor and serializer for its scope element.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.push

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object InboxEventScopeSerializer : GeneratedSerializer<InboxEvent.Scope> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanmevia.auth.push.InboxEvent.Scope") {
        element("locationId", String.serializer().descriptor, isOptional = true)
        element("entity", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Returns one String serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): InboxEvent.Scope {
        var locationId = ""
        var entity = ""
        decoder.decodeStructure(descriptor) {
            // Loops until the decoder reports DECODE_DONE. A key missing from the input keeps its
            // empty default, and any index outside 0..1 throws UnknownFieldException.
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> locationId = decodeStringElement(descriptor, 0)
                    1 -> entity = decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return InboxEvent.Scope(locationId, entity)
    }

    override fun serialize(encoder: Encoder, value: InboxEvent.Scope) {
        encoder.encodeStructure(descriptor) {
            // An empty string is skipped unless the format makes shouldEncodeElementDefault true.
            // For example, Scope("", "x") writes only entity.
            if (shouldEncodeElementDefault(descriptor, 0) || value.locationId != "") {
                encodeStringElement(descriptor, 0, value.locationId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.entity != "") {
                encodeStringElement(descriptor, 1, value.entity)
            }
        }
    }
}
