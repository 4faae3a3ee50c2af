@file:Suppress("ClassName", "unused")

package G9

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/* R8 names of package G9: kotlinx.serialization.descriptors. */

/** SerialDescriptor */
typealias e = SerialDescriptor

/** SerialDescriptor.kind */
fun SerialDescriptor.e(): SerialKind = kind

/** SerialDescriptor.elementsCount */
fun SerialDescriptor.f(): Int = elementsCount

/** SerialDescriptor.getElementName(index) */
fun SerialDescriptor.g(index: Int): String = getElementName(index)

/** SerialDescriptor.getElementAnnotations(index) */
fun SerialDescriptor.h(index: Int): List<Annotation> = getElementAnnotations(index)

/** PolymorphicKind.SEALED (its object class; c is the instance). */
object b {
    @JvmField
    val c: SerialKind = PolymorphicKind.SEALED
}

/** SerialKind.ENUM */
object k {
    @JvmField
    val c: SerialKind = SerialKind.ENUM
}

/** StructureKind.OBJECT */
object l {
    @JvmField
    val f: SerialKind = StructureKind.OBJECT
}
