package lambdas

import grid.Grid
import textlayout.TextLayoutCursor

/** The line of [offset] in [grid]'s layout (kind 1, the only one built). */
class IndexLambda(private val offset: Int, private val kind: Int, private val grid: Grid) : () -> Int {
    override fun invoke(): Int = (grid.layout as TextLayoutCursor).slotOf(offset)
}
