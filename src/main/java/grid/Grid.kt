@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package grid

import androidx.compose.foundation.text.selection.SelectableInfo
import selection.Selection
import selection.Side
import textlayout.TextLayoutCursor

/**
 * One selectable text of a selection (foundation's internal SelectableInfo, which [D2.o_2] holds
 * too): its raw handle offsets, the previous one, and its layout.
 */
class Grid(val info: SelectableInfo) {
    @JvmField val start: Int = info.rawStartHandleOffset
    @JvmField val end: Int = info.rawEndHandleOffset
    @JvmField val current: Int = info.rawPreviousHandleOffset
    @JvmField val layout: Any = TextLayoutCursor(info.textLayoutResult)

    /** rawCrossStatus. */
    val side: Side get() = Side.valueOf(info.rawCrossStatus.name)

    /** anchorForOffset([offset]). */
    fun selectionAt(offset: Int): Selection = Selection.of(info.anchorForOffset(offset))
}
