@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package K9

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

/* R8 names of package K9: kotlinx.serialization.json.internal (JsonNamesMapKt), and one Compose class. */

object n {
    /** namingStrategy(json): the configured strategy for classes, else null. */
    @JvmStatic
    fun t(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? = descriptor.namingStrategy(json)

    /** The names map's putOrThrow: a name already given to another element is an error. */
    @JvmStatic
    fun f(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        val taken = map[name]
        if (taken != null) {
            throw JsonException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the " +
                    "names for $entity ${descriptor.getElementName(taken)} in $descriptor",
            )
        }
        map[name] = index
    }
}

/** androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(range, content) */
fun p(range: IntRange, content: LazyLayoutIntervalContent<*>) = NearestRangeKeyIndexMap(range, content)
