@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package E9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/* R8 names of package E9: kotlinx.serialization. */

/** SealedClassSerializer */
typealias d = SealedClassSerializer<*>

/**
 * The sealed serializer's descriptor builder (kind 1): a "type" string, a "value" with one element
 * per subclass serial name, and the class annotations.
 */
fun c(serializer: SealedClassSerializer<*>, kind: Int): (ClassSerialDescriptorBuilder) -> Unit = { builder ->
    val subclasses = serializer.field<Map<String, KSerializer<*>>>("serialName2Serializer")
    builder.element("type", String.serializer().descriptor)
    builder.element(
        "value",
        buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL) {
            for ((name, sub) in subclasses) element(name, sub.descriptor)
        },
    )
    builder.annotations = serializer.field("_annotations")
}

private fun <T> Any.field(name: String): T =
    javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }
