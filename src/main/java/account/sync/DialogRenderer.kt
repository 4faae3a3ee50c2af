/*
 * Stores the arguments for one of three settings composables and replays the call when invoked.
 * Each constructor fixes kind to 0, 1 or 2 and fills first and second with differently typed
 * values. invoke then casts those values back according to the same kind. The enabled flag is
 * passed through unchanged, and changedBits is passed on with bit 0 set.
 */
package account.sync

import app.feature.DialogBody
import app.feature.IndicatorBody
import app.feature.SettingsSwitch
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls a composable again with the captured arguments; [kind] selects which one. */
class DialogRenderer : Lambda<Unit>, (p0.q_2, Int) -> Unit {
    /**
     * This field is set only by the constructors: 0 selects SettingsSwitch, 1 selects DialogBody,
     * and 2 selects IndicatorBody.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val enabled: Boolean
    @JvmField val changedBits: Int

    constructor(modifier: B0.p_2, onDismiss: ca.e_2, enabled: Boolean, changedBits: Int) : super(2) {
        this.kind = 1
        this.first = modifier
        this.second = onDismiss
        this.enabled = enabled
        this.changedBits = changedBits
    }

    constructor(title: String, enabled: Boolean, onToggle: (Any?) -> Any?, changedBits: Int) : super(2) {
        this.kind = 0
        this.first = title
        this.enabled = enabled
        this.second = onToggle
        this.changedBits = changedBits
    }

    constructor(enabled: Boolean, value: o1.h_2, state: i0.I_2, changedBits: Int) : super(2) {
        this.kind = 2
        this.enabled = enabled
        this.first = value
        this.second = state
        this.changedBits = changedBits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: p0.q_2, p2: Int) {
        // For example, changedBits 4 becomes 5 here, and every branch receives the result as its
        // last argument.
        val s = p0.d_2.Z(changedBits or 1)
        val other = enabled
        when (kind) {
            0 -> SettingsSwitch(first as String, other, second as (Any?) -> Any?, p1, s)
            1 -> DialogBody(first as B0.p_2, second as ca.e_2, other, p1, s)
            else -> {
                val indicator = first as o1.h_2
                val other2 = second as i0.I_2
                IndicatorBody(other, indicator, other2, p1, s)
            }
        }
    }
}
