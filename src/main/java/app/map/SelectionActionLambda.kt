@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import androidx.compose.foundation.text.selection.Selection.AnchorInfo
import grid.Grid
import selection.Selection
import slots.Slot

/** The anchor [NotFunctionCacheLambda] snaps [offset] to: the word around it, kept within its line. */
class ActionLambda(
    private val grid: Grid,
    private val offset: Int,
    private val otherOffset: Int,
    private val slot: Slot,
    private val line: Lazy<Int>,
) : () -> Selection {
    override fun invoke(): Selection =
        Selection.of(NotFunctionCacheLambda(D2.o_2(grid.info), offset, otherOffset, B.d_2(slot.layout), line)() as AnchorInfo)
}
