/*
 * Encodes and decodes PushState through kotlinx.serialization with four optional elements, indexed
 * in constructor order. registered goes through a nullable wrapper of LongPressTaskSerializer. The
 * two maps use the serializers stored in PushState.childSerializers slots 2 and 3. Decoding keeps
 * defaults for absent keys, and encoding skips values equal to null, false or an empty map unless
 * the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.push

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object PushStateSerializer : GeneratedSerializer<PushState> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanmevia.auth.push.PushState") {
        // The nullable wrapper lets the element carry an explicit null as well as a LongPressTask.
        element("registered", LongPressTaskSerializer.nullable.descriptor, isOptional = true)
        element("rotatePending", Boolean.serializer().descriptor, isOptional = true)
        element("cursors", PushState.childSerializers[2]!!.descriptor, isOptional = true)
        element("seen", PushState.childSerializers[3]!!.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongPressTaskSerializer.nullable,
            Boolean.serializer(),
            PushState.childSerializers[2]!!,
            PushState.childSerializers[3]!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PushState {
        // Starting values mirror the constructor defaults, so absent keys decode exactly as
        // PushState() would.
        var registered: LongPressTask? = null
        var rotatePending = false
        var cursors: Map<String, String> = emptyMap()
        var seen: Map<String, Long> = emptyMap()
        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // A null token in the input decodes to null, the same result as when the key
                    // is missing.
                    0 -> registered = decodeNullableSerializableElement(descriptor, 0, LongPressTaskSerializer, registered)
                    1 -> rotatePending = decodeBooleanElement(descriptor, 1)
                    2 -> cursors = decodeSerializableElement(descriptor, 2, PushState.childSerializers[2] as KSerializer<Map<String, String>>, cursors)
                    3 -> seen = decodeSerializableElement(descriptor, 3, PushState.childSerializers[3] as KSerializer<Map<String, Long>>, seen)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return PushState(registered, rotatePending, cursors, seen)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PushState) {
        encoder.encodeStructure(descriptor) {
            // A null registered is normally omitted. When defaults are encoded, the nullable
            // encode writes an explicit null instead.
            if (shouldEncodeElementDefault(descriptor, 0) || value.registered != null) {
                encodeNullableSerializableElement(descriptor, 0, LongPressTaskSerializer, value.registered)
            }
            // Only true is written by default, since false equals the constructor default.
            if (shouldEncodeElementDefault(descriptor, 1) || value.rotatePending != false) {
                encodeBooleanElement(descriptor, 1, value.rotatePending)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.cursors != emptyMap<String, String>()) {
                encodeSerializableElement(descriptor, 2, PushState.childSerializers[2] as KSerializer<Map<String, String>>, value.cursors)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.seen != emptyMap<String, Long>()) {
                // The cast depends on slot 3 being MapSerializer(String, Long), so a value such as
                // {"a":5} round-trips with Long values.
                encodeSerializableElement(descriptor, 3, PushState.childSerializers[3] as KSerializer<Map<String, Long>>, value.seen)
            }
        }
    }
}
