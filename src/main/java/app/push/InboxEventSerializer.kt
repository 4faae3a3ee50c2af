/*
 * Encodes and decodes InboxEvent through kotlinx.serialization. The descriptor assigns indices 0
 * to 6 in constructor order, and deserialize and serialize address elements by those same indices.
 * Scope is handled by InboxEventScopeSerializer, and the data map by the serializer stored in
 * InboxEvent.childSerializers slot 6. Decoding fills local defaults from whatever keys appear and
 * then requires eventId. Encoding always writes eventId and omits the other fields when they equal
 * their defaults, unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.push

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InboxEventSerializer : GeneratedSerializer<InboxEvent> {
    /**
     * Element order here defines the indices used below. Only eventId lacks isOptional, which
     * marks it as required to the format.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanmevia.auth.push.InboxEvent") {
        element("eventId", String.serializer().descriptor)
        element("type", String.serializer().descriptor, isOptional = true)
        element("createdAt", String.serializer().descriptor, isOptional = true)
        element("scope", InboxEventScopeSerializer.descriptor, isOptional = true)
        element("priority", String.serializer().descriptor, isOptional = true)
        element("collapseKey", String.serializer().descriptor, isOptional = true)
        // Takes the descriptor from the shared map serializer in slot 6. The !! fails when the
        // object is initialised if that slot is ever null.
        element("data", InboxEvent.childSerializers[6]!!.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // eventId
            String.serializer(), // type
            String.serializer(), // createdAt
            InboxEventScopeSerializer, // scope
            String.serializer(), // priority
            String.serializer(), // collapseKey
            InboxEvent.childSerializers[6]!! // data (Map<String, String>)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InboxEvent {
        var eventId = ""
        // Presence is tracked separately because an empty string is a valid decoded id and cannot
        // signal that the key was absent.
        var eventIdSeen = false
        var type = ""
        var createdAt = ""
        var scope = InboxEvent.Scope()
        var priority = ""
        var collapseKey = ""
        var data: Map<String, String> = emptyMap()

        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        eventId = decodeStringElement(descriptor, 0)
                        eventIdSeen = true
                    }
                    1 -> type = decodeStringElement(descriptor, 1)
                    2 -> createdAt = decodeStringElement(descriptor, 2)
                    // The current scope is passed as previousValue, the library's hook for formats
                    // that merge a repeated element.
                    3 -> scope = decodeSerializableElement(descriptor, 3, InboxEventScopeSerializer, scope)
                    4 -> priority = decodeStringElement(descriptor, 4)
                    5 -> collapseKey = decodeStringElement(descriptor, 5)
                    // The cast restores the element type lost in the KSerializer<*> array. It
                    // holds because slot 6 is built as MapSerializer(String, String).
                    6 -> data = decodeSerializableElement(descriptor, 6, InboxEvent.childSerializers[6] as KSerializer<Map<String, String>>, data)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // eventId is the only required field
        if (!eventIdSeen) {
            // Input such as {"type":"x"} lands here, because every other field can default but
            // eventId cannot.
            throw MissingFieldException("eventId", descriptor.serialName)
        }
        return InboxEvent(eventId, type, createdAt, scope, priority, collapseKey, data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InboxEvent) {
        encoder.encodeStructure(descriptor) {
            // Written unconditionally, even when empty, since decoding would fail without it.
            encodeStringElement(descriptor, 0, value.eventId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.type != "") {
                encodeStringElement(descriptor, 1, value.type)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.createdAt != "") {
                encodeStringElement(descriptor, 2, value.createdAt)
            }
            // Compares by data-class equality, so Scope("", "") counts as the default and is left
            // out.
            if (shouldEncodeElementDefault(descriptor, 3) || value.scope != InboxEvent.Scope()) {
                encodeSerializableElement(descriptor, 3, InboxEventScopeSerializer, value.scope)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.priority != "") {
                encodeStringElement(descriptor, 4, value.priority)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.collapseKey != "") {
                encodeStringElement(descriptor, 5, value.collapseKey)
            }
            // A map such as {"k":"v"} is written. An empty map is skipped unless defaults are
            // encoded.
            if (shouldEncodeElementDefault(descriptor, 6) || value.data != emptyMap<String, String>()) {
                encodeSerializableElement(descriptor, 6, InboxEvent.childSerializers[6] as KSerializer<Map<String, String>>, value.data)
            }
        }
    }
}
