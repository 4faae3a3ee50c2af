/*
 * Encodes and decodes InboxPage through kotlinx.serialization using three optional elements: the
 * events list, next and readUpTo. The events element uses the list serializer held in
 * InboxPage.childSerializers slot 0, which wraps InboxEventSerializer for each item. Absent keys
 * keep the constructor defaults, and encoding omits fields equal to those defaults unless the
 * format asks for them.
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
object InboxPageSerializer : GeneratedSerializer<InboxPage> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanmevia.auth.push.InboxPage") {
        // All elements are optional, so an empty object decodes to InboxPage() with no events and
        // empty strings.
        element("events", InboxPage.childSerializers[0]!!.descriptor, isOptional = true)
        element("next", String.serializer().descriptor, isOptional = true)
        element("readUpTo", String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InboxPage.childSerializers[0]!!, String.serializer(), String.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InboxPage {
        // These starting values match the InboxPage constructor defaults, so a missing key decodes
        // the same as a default-built page.
        var events: List<InboxEvent> = emptyList()
        var next = ""
        var readUpTo = ""
        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each list item goes through InboxEventSerializer, so a single event lacking
                    // eventId makes the whole page throw MissingFieldException.
                    0 -> events = decodeSerializableElement(descriptor, 0, InboxPage.childSerializers[0] as KSerializer<List<InboxEvent>>, events)
                    1 -> next = decodeStringElement(descriptor, 1)
                    2 -> readUpTo = decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return InboxPage(events, next, readUpTo)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InboxPage) {
        encoder.encodeStructure(descriptor) {
            // The list is compared by contents. A page with zero events writes no events key
            // unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 0) || value.events != emptyList<InboxEvent>()) {
                encodeSerializableElement(descriptor, 0, InboxPage.childSerializers[0] as KSerializer<List<InboxEvent>>, value.events)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.next != "") {
                encodeStringElement(descriptor, 1, value.next)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.readUpTo != "") {
                encodeStringElement(descriptor, 2, value.readUpTo)
            }
        }
    }
}
