@file:Suppress("ClassName", "unused")

package J9

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy

/* R8 names of package J9: kotlinx.serialization.json. */

/** Json */
typealias c = Json

/** Json.configuration */
val Json.a: JsonConfiguration get() = configuration

/** JsonConfiguration.decodeEnumsCaseInsensitive */
val JsonConfiguration.n: Boolean get() = decodeEnumsCaseInsensitive

/** JsonNames */
typealias w = JsonNames

/** JsonNamingStrategy */
typealias x = JsonNamingStrategy

/** serialNameForJson(descriptor, elementIndex, serialName); R8 dropped the index, found again by name. */
fun JsonNamingStrategy.a(descriptor: SerialDescriptor, serialName: String): String =
    serialNameForJson(descriptor, descriptor.getElementIndex(serialName), serialName)
