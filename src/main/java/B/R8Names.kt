@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "ClassName", "unused")

package B

import androidx.compose.foundation.text.selection.SelectionLayout

/* R8 names of package B: the layout of a selection (androidx.compose.foundation.text.selection). */

/** SelectionLayout, an internal interface, under a public d_2: isStartHandle w, the moved handle's info y. */
class d_2(val layout: SelectionLayout) {
    val w: Boolean get() = layout.isStartHandle
    val y: D2.o_2 get() = D2.o_2(layout.currentInfo)
}
