@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package slots

import androidx.compose.foundation.text.selection.SelectionLayout
import grid.Grid

/**
 * The layout of a selection in one text (foundation's internal SelectionLayout, which [B.d_2]
 * holds too): the text's [grid] and whether the start handle is the one moved.
 */
class Slot(val layout: SelectionLayout) {
    @JvmField val grid: Grid = Grid(layout.currentInfo)
    @JvmField val reversed: Boolean = layout.isStartHandle
}
