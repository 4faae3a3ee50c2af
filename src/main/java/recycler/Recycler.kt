package recycler

import android.view.View
import androidx.core.util.Pools

/** A list item's view holder. */
open class ItemHolder(val itemView: View)

/** Where an item was laid out. */
open class HolderInfo

/** An item's pre- and post-layout info; bit 4 marks pre, 8 post, 1 pending. */
class HolderRecord {
    var flags = 0
    var preInfo: HolderInfo? = null
    var postInfo: HolderInfo? = null

    companion object {
        @JvmField val POOL = Pools.SimplePool<HolderRecord>(20)

        @JvmStatic
        fun obtain(): HolderRecord = POOL.acquire() ?: HolderRecord()
    }
}

/** A full-span item at [position]. */
class SpanItem(var position: Int)

/** The parent's and a child's edges of a layout. */
interface BoundsCallback {
    fun getChildAt(index: Int): View
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}

/**
 * A child's edges against its parent's; [boundFlags] holds the accepted relations, four bits per
 * pair (child start to parent start, to parent end, child end to parent start, to parent end),
 * each bit 1 for greater, 2 equal, 4 less.
 */
class ViewBounds {
    var boundFlags = 0
    var parentStart = 0
    var parentEnd = 0
    var childStart = 0
    var childEnd = 0

    private fun compare(a: Int, b: Int) = if (a > b) 1 else if (a == b) 2 else 4

    fun boundsMatch(): Boolean {
        if (boundFlags and 7 != 0 && boundFlags and compare(childStart, parentStart) == 0) return false
        if (boundFlags and 0x70 != 0 && boundFlags and (compare(childStart, parentEnd) shl 4) == 0) return false
        if (boundFlags and 0x700 != 0 && boundFlags and (compare(childEnd, parentStart) shl 8) == 0) return false
        if (boundFlags and 0x7000 != 0 && boundFlags and (compare(childEnd, parentEnd) shl 12) == 0) return false
        return true
    }
}
