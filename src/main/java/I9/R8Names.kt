@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package I9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/* R8 names of package I9: kotlinx.serialization.internal. */

/** EnumSerializer and ObjectSerializer, which R8 merged into one class. */
typealias u = KSerializer<*>

/** EnumSerializer's private overriddenDescriptor. */
val KSerializer<*>.c: SerialDescriptor? get() = field("overriddenDescriptor")

/** EnumSerializer's private values. */
val KSerializer<*>.b: Array<*> get() = field("values")

/** EnumDescriptor(serialName, elementsCount), typed as the public SerialDescriptor it is. */
fun t(serialName: String, elementsCount: Int): SerialDescriptor = EnumDescriptor(serialName, elementsCount)

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional) */
fun SerialDescriptor.k(name: String, isOptional: Boolean) = (this as PluginGeneratedSerialDescriptor).addElement(name, isOptional)

private fun <T> Any.field(name: String): T =
    javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }
