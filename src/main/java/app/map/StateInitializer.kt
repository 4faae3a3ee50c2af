/*
 * Supplies the initial Compose state for screen fields. Each companion instance carries a kind,
 * and invoke passes a start value together with structuralEqualityPolicy to p0.d_2.O. Status
 * filters start at "ALL", menu flags at false, and queries at "". Kinds 10 and above fall to the
 * else branch and get false, and DIALOG_OPEN, kind 10, uses that branch.
 */
package app.map

import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.jvm.internal.Lambda

class StateInitializer(arity: Int, val kind: Int) : Lambda<Any>(arity), () -> Any {
    /**
     * Each call runs p0.d_2.O again rather than returning a stored object.
     */
    override fun invoke(): Any = when (kind) {
        0 -> p0.d_2.O("ALL", structuralEqualityPolicy<Any?>())
        1 -> p0.d_2.O(false, structuralEqualityPolicy<Any?>())
        2 -> p0.d_2.O("", structuralEqualityPolicy<Any?>())
        3 -> p0.d_2.O("ALL", structuralEqualityPolicy<Any?>())
        4 -> p0.d_2.O(false, structuralEqualityPolicy<Any?>())
        5 -> p0.d_2.O("ALL", structuralEqualityPolicy<Any?>())
        6 -> p0.d_2.O(false, structuralEqualityPolicy<Any?>())
        7 -> p0.d_2.O("", structuralEqualityPolicy<Any?>())
        8 -> p0.d_2.O("ALL", structuralEqualityPolicy<Any?>())
        9 -> p0.d_2.O(false, structuralEqualityPolicy<Any?>())
        else -> p0.d_2.O(false, structuralEqualityPolicy<Any?>())
    }

    /**
     * All instances pass arity 0 to match the no-argument invoke. Kinds 0, 3, 5 and 8 are status
     * filters, kinds 1, 4, 6 and 9 are menu flags, and kinds 2 and 7 are queries.
     */
    companion object {
        @JvmField val LEADS_STATUS_FILTER = StateInitializer(0, 0)
        @JvmField val LEADS_MENU_OPEN = StateInitializer(0, 1)
        @JvmField val LEADS_QUERY = StateInitializer(0, 2)
        @JvmField val OVERVIEW_STATUS_FILTER = StateInitializer(0, 3)
        @JvmField val OVERVIEW_MENU_OPEN = StateInitializer(0, 4)
        @JvmField val MAP_STATUS_FILTER = StateInitializer(0, 5)
        @JvmField val MAP_MENU_OPEN = StateInitializer(0, 6)
        @JvmField val MAP_QUERY = StateInitializer(0, 7)
        @JvmField val AREA_STATUS_FILTER = StateInitializer(0, 8)
        @JvmField val AREA_MENU_OPEN = StateInitializer(0, 9)
        @JvmField val DIALOG_OPEN = StateInitializer(0, 10)
    }
}
