@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package selection

import positions.LayoutPosition

/** A selection anchor (Selection.AnchorInfo): the text direction at [offset], the offset and the selectable's id. */
class Selection(@JvmField val direction: LayoutPosition, @JvmField val offset: Int, @JvmField val selectableId: Long) {
    companion object {
        fun of(anchor: androidx.compose.foundation.text.selection.Selection.AnchorInfo) =
            Selection(LayoutPosition(anchor.direction), anchor.offset, anchor.selectableId)
    }
}
