@file:Suppress("ClassName", "unused")

package android.support.v4.media.session


/* R8 names R8 placed in this package: androidx.compose.ui.draganddrop.DragAndDropNodeKt. */

object a_2 {
    /** `contains(node, position)`, the position packed; private in the library, called through its accessor. */
    @JvmStatic
    fun a(node: androidx.compose.ui.Modifier.Node, position: Long): Boolean =
        Class.forName("androidx.compose.ui.draganddrop.DragAndDropNodeKt")
            .getMethod("access\$contains-Uv8p0NA", Class.forName("androidx.compose.ui.draganddrop.DragAndDropNode"), Long::class.javaPrimitiveType)
            .invoke(null, node, position) as Boolean
}
