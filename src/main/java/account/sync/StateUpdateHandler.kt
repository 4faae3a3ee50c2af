/*
 * Forwards one untyped UI value into an AccountViewModel, and kind picks both the expected type
 * and the target. Kind 0 edits uiState directly. Every other kind wraps the value in a
 * BooleanUpdate, TextUpdate, IntUpdate or ChoiceUpdate with a fixed number and passes it to
 * holder.updateState. A null or wrongly typed value throws at the cast before any state changes.
 */
package account.sync

import choice.ChoiceUpdate
import input.TextUpdate
import kotlinx.coroutines.flow.update
import ui.BooleanUpdate

internal class StateUpdateHandler(private val holder: AccountViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit = when (kind) {
        // Applied only while the second state field is unset
        0 -> {
            val v = p1 as Boolean
            holder.uiState.update {
                // When applied, the value replaces component 1 and component 4 is reset to null.
                // Otherwise the state object is returned unchanged.
                if (it.component2() == null) it.copy(v, it.component2(), it.component3(), null, it.component5()) else it
            }
        }
        // BooleanUpdate and ChoiceUpdate take the number first, while TextUpdate and IntUpdate
        // take it second. The numbers repeat across types, for example 12 appears under three of
        // them.
        1 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(2, v)) }
        2 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(3, v)) }
        3 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 2)) }
        4 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(4, v)) }
        5 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(5, v)) }
        6 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 3)) }
        7 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 4)) }
        8 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 5)) }
        9 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(6, v)) }
        10 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 6)) }
        11 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 7)) }
        // Casting to Any rejects only null, and any non-null object goes to ChoiceUpdate
        // unchanged.
        12 -> { val v = p1 as Any; holder.updateState(ChoiceUpdate(12, v)) }
        13 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 8)) }
        // p1 must be a boxed Int, so a Long or another Number fails the cast instead of being
        // converted.
        14 -> { val v = p1 as Int; holder.updateState(IntUpdate(v, 0)) }
        15 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(7, v)) }
        16 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(8, v)) }
        17 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(9, v)) }
        18 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(10, v)) }
        19 -> { val v = p1 as Int; holder.updateState(IntUpdate(v, 1)) }
        20 -> { val v = p1 as Int; holder.updateState(IntUpdate(v, 2)) }
        21 -> { val v = p1 as Any; holder.updateState(ChoiceUpdate(13, v)) }
        22 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 9)) }
        23 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 10)) }
        24 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 11)) }
        25 -> { val v = p1 as String; holder.updateState(TextUpdate(v, 12)) }
        26 -> { val v = p1 as Any; holder.updateState(ChoiceUpdate(14, v)) }
        27 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(11, v)) }
        // Kind 28 sends 12, and every kind not matched above falls to else and sends BooleanUpdate
        // number 13.
        28 -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(12, v)) }
        else -> { val v = p1 as Boolean; holder.updateState(BooleanUpdate(13, v)) }
    }
}
