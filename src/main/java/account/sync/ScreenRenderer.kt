/*
 * Replays one of seven composable calls from captured arguments. A constructor stores up to four
 * values and one callback, and invoke casts them back according to kind before calling the target
 * with changedBits' low bit set. The first constructor fixes kind 2 and the third fixes kind 6.
 * The general constructor takes kind from its caller, who must match the stored types to that kind
 * or the casts in invoke fail.
 */
package account.sync

import U.N_2
import V.C0_2
import app.calls.CallContent
import app.calls.CallSnapshot
import app.calls.model.CallControls
import app.calls.model.CallDetails
import app.feature.DropdownSetting
import app.history.HistoryEntry
import app.history.ui.HistoryEntryRow
import app.state.UiState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda
import n0.F2_2
import n0.G1_2
import n0.h0_2
import n0.k0
import n0.x2_2
import p0.W_2
import p0.*

/** Restart lambda that calls a composable again with the captured arguments; [kind] selects which one. */
class ScreenRenderer : Lambda<Unit>, (p0.q_2, Int) -> Unit {
    // Kind 0 selects DropdownSetting, 1 CallContent and 2 HistoryEntryRow; kinds 3 to 5 select
    // G1_2.f, x2_2.b and F2_2.a, and anything else selects s1.j.a.
    @JvmField val kind: Int
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val callback: Function<*>
    @JvmField val changedBits: Int

    // This constructor puts the title in first and the entry in second, matching how branch 2
    // reads them back.
    constructor(
        entry: HistoryEntry,
        format: SimpleDateFormat,
        title: String,
        subtitle: String,
        onClick: d0.g_2,
        changedBits: Int,
    ) : super(2) {
        this.kind = 2
        this.second = entry
        this.third = format
        this.first = title
        this.fourth = subtitle
        this.callback = onClick
        this.changedBits = changedBits
    }

    // This constructor takes kind as given. Callers must pass values whose types match that kind's
    // branch; for example, kind 0 needs a String in first and an e9.a_2 in second.
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        callback: Function<*>,
        changedBits: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.callback = callback
        this.changedBits = changedBits
    }

    // This constructor stores factory in fourth and onReset in callback, which is the order the
    // else branch reads them in for s1.j.a.
    constructor(
        factory: (Any?) -> Any?,
        modifier: B0.p_2,
        onReset: (Any?) -> Any?,
        onRelease: (Any?) -> Any?,
        update: (Any?) -> Any?,
        changedBits: Int,
    ) : super(2) {
        this.kind = 6
        this.fourth = factory
        this.first = modifier
        this.callback = onReset
        this.second = onRelease
        this.third = update
        this.changedBits = changedBits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: p0.q_2, p2: Int) {
        // This value is shared by every branch; for example, changedBits 8 becomes 9.
        val s = p0.d_2.Z(changedBits or 1)
        when (kind) {
            // The third value is passed without a cast, so DropdownSetting receives whatever value
            // was stored.
            0 -> DropdownSetting(
                first as String, second as e9.a_2, third,
                fourth as (Any?) -> Any?, callback as (Any?) -> Any?, p1, s,
            )
            1 -> {
                val other = fourth as CallControls
                val onClose = callback as () -> Any?
                CallContent(first as UiState, second as CallSnapshot, third as CallDetails, other, onClose, p1, s)
            }
            2 -> {
                val title = first as String
                val onClick = callback as d0.g_2
                HistoryEntryRow(second as HistoryEntry, third as SimpleDateFormat, title, fourth as String, onClick, p1, s)
            }
            3 -> {
                val values = third as h0_2
                val content = callback as x0.a_2
                G1_2.f(first as B0.p_2, second as H0.F_2, values, fourth as k0, content, p1, s)
            }
            // For this branch, all five slots, callback included, must hold x0.a_2 values.
            4 -> x2_2.b(
                first as x0.a_2, second as x0.a_2, third as x0.a_2, fourth as x0.a_2,
                callback as x0.a_2, p1, s,
            )
            5 -> {
                val state = third as C0_2
                val content = callback as x0.a_2
                F2_2.a(first as N_2, second as W_2, state, fourth as B0.p_2, content, p1, s)
            }
            else -> {
                val modifier = first as B0.p_2
                val onReset = callback as (Any?) -> Any?
                s1.j.a(fourth as (Any?) -> Any?, modifier, onReset, second as (Any?) -> Any?, third as (Any?) -> Any?, p1, s)
            }
        }
    }
}
