// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.crm

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/// Serializer for [ContactChannel].
/// FIELDS: type, value, label (optional — written only when non-null or when defaults are encoded).
@OptIn(InternalSerializationApi::class)
object ContactChannelSerializer : GeneratedSerializer<ContactChannel> {
    /**
     * Element indices come from addElement order (type 0, value 1, label 2), and serialize,
     * deserialize and childSerializers all rely on that numbering; the true flag marks only label
     * as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanmevia.crm.data.ContactChannel", this, 3).apply {
            addElement("type", false)
            addElement("value", false)
            addElement("label", true)
        }

    /**
     * Array order matches the element indices, and label's serializer is nullable because that
     * field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ContactChannel) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeStringElement(descriptor, 1, value.value)
        // shouldEncodeElementDefault is true when the format is configured to encode defaults, and
        // then label is written even when it is an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContactChannel {
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        var value: String? = null
        var label: String? = null
        // Bits record which fields arrived: 1 for type, 2 for value, 4 for label.
        var setMask = 0
        var done = false
        while (!done) {
            // Elements may arrive in any order, and the loop runs until the decoder reports
            // DECODE_DONE; an index outside 0..2 aborts with UnknownFieldException.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { type = composite.decodeStringElement(descriptor, 0); setMask = setMask or 1 }
                1 -> { value = composite.decodeStringElement(descriptor, 1); setMask = setMask or 2 }
                // The current label is passed as the previous value for decoders that merge into
                // an existing value.
                2 -> { label = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), label); setMask = setMask or 4 }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // type and value are required.
        if ((setMask and 3) != 3) throwMissingFieldException(setMask, 3, descriptor)
        // A label that never arrived stays null. For example, input carrying only type and label
        // gives setMask 5, and 5 and 3 is 1, not 3, so the check above throws before this line
        // runs.
        return ContactChannel(type!!, value!!, label)
    }
}
