package app.actions

import app.filter.FilterOption
import app.filter.FilterViewModel

/** A list item's click bound to its item: kind 6 hands [item] to the callback, kind 10 selects the filter option. */
class BoundCallback(private val target: Any, private val kind: Int, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (target as (Any?) -> Any?).invoke(item)
            else -> (target as FilterViewModel).select(item as FilterOption)
        }
    }
}
