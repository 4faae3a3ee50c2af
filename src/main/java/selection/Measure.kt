package selection

import grid.Grid

/** A boundary function: the range around [offset] in [grid]'s text, packed (start in the high 32 bits). */
fun interface Measure {
    fun rangeOf(offset: Int, grid: Grid): Long
}
