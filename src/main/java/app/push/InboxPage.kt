package app.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InboxPageSerializer::class)
data class InboxPage(
    val events: List<InboxEvent> = emptyList(),
    val next: String = "",
    val readUpTo: String = "",
) {
    /**
     * Index 0 must stay the list serializer. The other two elements are strings and need no entry.
     */
    companion object {
        /** Serializers of the fields that need one beyond the primitives, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(InboxEventSerializer), null, null)
    }
}
