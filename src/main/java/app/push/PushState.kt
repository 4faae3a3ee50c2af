/*
 * Holds a nullable LongPressTask, a rotatePending flag, and two string-keyed maps: cursors with
 * String values and seen with Long values. All of them default to null, false or empty.
 */
package app.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PushStateSerializer::class)
data class PushState(
    val registered: LongPressTask? = null,
    val rotatePending: Boolean = false,
    val cursors: Map<String, String> = emptyMap(),
    val seen: Map<String, Long> = emptyMap(),
) {
    /**
     * PushStateSerializer reads slots 2 and 3 with !!, so both map serializers must stay present.
     */
    companion object {
        /** Serializers of the fields that need one beyond the primitives, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null,
            MapSerializer(String.serializer(), String.serializer()),
            MapSerializer(String.serializer(), Long.serializer())
        )
    }
}
