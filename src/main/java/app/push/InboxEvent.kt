/*
 * Defines the inbox event model, in which only eventId has no default. Every other field falls
 * back to an empty string, an empty Scope or an empty map, and the annotations route the event and
 * its Scope through the custom serializers.
 */
package app.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = InboxEventSerializer::class)
data class InboxEvent(
    val eventId: String,
    val type: String = "",
    val createdAt: String = "",
    val scope: Scope = Scope(),
    val priority: String = "",
    val collapseKey: String = "",
    val data: Map<String, String> = emptyMap(),
) {
    @Serializable(with = InboxEventScopeSerializer::class)
    data class Scope(
        val locationId: String = "",
        val entity: String = "",
    )

    companion object {
        /** Serializers of the fields that need one beyond the primitives, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null,
            MapSerializer(String.serializer(), String.serializer())
        )
    }
}
