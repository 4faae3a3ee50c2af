/*
 * Stores arguments for one of three composable calls and replays them when invoked with a
 * Composer. Each public constructor fixes a mode and spreads its arguments over shared untyped
 * slots, and invoke casts those slots back in that mode's order. A constructor's slot mapping and
 * its matching branch must therefore change together, or the casts fail.
 */
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dialer.ui.OptionRow
import app.dialer.ui.SectionList
import app.section.SectionModel
import app.style.SectionStyle
import n0.q3_2

// Recomposes one of three content functions with the captured arguments
class ComposableContentFunction private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val enabled: Boolean,
    val items: Any?,
    val extra: Any?,
    val last: Any?,
    val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * Mode 1: section and style go to first and second, and the two click callbacks to extra and
     * last.
     */
    constructor(
        section: SectionModel,
        style: SectionStyle,
        enabled: Boolean,
        items: List<*>,
        onItemClick: () -> Unit,
        onClick: () -> Unit,
        flags: Int
    ) : this(1, section, style, enabled, items, onItemClick, onClick, flags)

    /**
     * Mode 2: the third and fourth lambdas go to items and extra and onClick to last; invoke
     * passes all four lambdas back in their original order.
     */
    constructor(
        first: ComposableLambda,
        second: ComposableLambda,
        third: ComposableLambda,
        fourth: ComposableLambda,
        enabled: Boolean,
        onClick: () -> Unit,
        flags: Int
    ) : this(2, first, second, enabled, third, fourth, onClick, flags)

    /**
     * Mode 0: onChange and onSelect go to first and second, modifier to items, descriptor to extra
     * and label to last.
     */
    constructor(
        enabled: Boolean,
        onChange: (Any?) -> Unit,
        modifier: Modifier,
        descriptor: OptionDescriptor,
        onSelect: (Any?) -> Unit,
        label: String,
        flags: Int
    ) : this(0, onChange, onSelect, enabled, modifier, descriptor, label, flags)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Setting the lowest bit of the changed mask marks the replayed call as forced
                // rather than skippable; every branch does the same.
                val changedFlags = updateChangedFlags(flags or 1)
                OptionRow(
                    enabled,
                    first as (Any?) -> Unit,
                    items as Modifier,
                    extra as OptionDescriptor,
                    second as (Any?) -> Unit,
                    last as String,
                    composer,
                    changedFlags
                )
            }
            1 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                SectionList(
                    first as SectionModel,
                    second as SectionStyle,
                    enabled,
                    items as List<*>,
                    extra as () -> Unit,
                    last as () -> Unit,
                    composer,
                    changedFlags
                )
            }
            else -> {
                val changedFlags = updateChangedFlags(flags or 1)
                q3_2.c(
                    first as ComposableLambda,
                    second as ComposableLambda,
                    items as ComposableLambda,
                    extra as ComposableLambda,
                    enabled,
                    last as () -> Unit,
                    composer,
                    changedFlags
                )
            }
        }
    }
}
