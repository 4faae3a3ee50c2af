/*
 * Applies one fixed Boolean to its argument, with kind choosing the action. Kind 0 either trims a
 * string or returns the a of t_2.a applied to it, kind 1 sets the Selected semantics property, and
 * the other kinds return a copy of a UiState with one flag field set. Any kind above 14, or a
 * negative one, sets flagOption.
 */
package app.auth

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.sip.*
import app.state.UiState
import kotlin.jvm.internal.Lambda
import auth.t_2

// Shared function object; [kind] selects which update is applied with [flag].
class FlagUpdater(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val flag = this.flag
        return when (kind) {
            0 -> {
                val raw = arg as String
                // When flag is false the untrimmed string goes to t_2.a, so trimming happens only
                // when flag is true.
                if (flag) raw.trim() else t_2.a(raw).a
            }

            1 -> {
                (arg as SemanticsPropertyReceiver).set(SemanticsProperties.Selected, flag)
                Unit
            }

            2 -> (arg as UiState).copy(flagOther = flag)

            3 -> (arg as UiState).copy(flagDeleted = flag)

            4 -> (arg as UiState).copy(flagArchived = flag)

            5 -> (arg as UiState).copy(flagBlocked = flag)

            6 -> (arg as UiState).copy(flagMuted = flag)

            7 -> (arg as UiState).copy(flagLocked = flag)

            8 -> (arg as UiState).copy(flagPinned = flag)

            9 -> (arg as UiState).copy(flagActive = flag)

            10 -> (arg as UiState).copy(flagChecked = flag)

            11 -> (arg as UiState).copy(flagSelected = flag)

            12 -> (arg as UiState).copy(flagHidden = flag)

            13 -> (arg as UiState).copy(flagEnabled = flag)

            14 -> (arg as UiState).copy(visibleAll = flag)

            else -> (arg as UiState).copy(flagOption = flag)
        }
    }
}
