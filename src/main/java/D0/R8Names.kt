@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package D0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/* R8 names of package D0. */

/** The object serializer's descriptor builder (kind 3): the object's annotations. */
fun e(kind: Int, serializer: KSerializer<*>): (ClassSerialDescriptorBuilder) -> Unit = { builder ->
    builder.annotations = serializer.javaClass.getDeclaredField("_annotations").let {
        it.isAccessible = true
        it.get(serializer) as List<Annotation>
    }
}

/** A pipeline card's status change: moves the card's lead to the status it is given. */
class d_2(private val move: (String) -> Unit) : (String) -> Unit {
    override fun invoke(status: String) = move(status)
}

/**
 * androidx.compose.ui.draganddrop.DragAndDropNode, an internal class, as the node it is;
 * D0 = acceptDragAndDropTransfer(event).
 */
typealias f_2 = androidx.compose.ui.Modifier.Node

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun androidx.compose.ui.Modifier.Node.D0(event: androidx.compose.ui.draganddrop.DragAndDropEvent): Boolean =
    (this as androidx.compose.ui.draganddrop.DragAndDropNode).acceptDragAndDropTransfer(event)
