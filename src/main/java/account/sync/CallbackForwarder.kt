/*
 * Turns one incoming value into a state update on the target: the mode fixed at construction picks
 * which update object is built, and the argument is cast to the type that update expects.
 */
package account.sync

import app.auth.FlagUpdater
import app.model.AccountOption
import app.update.OptionUpdater
import kotlin.jvm.internal.Lambda
import ui.platform.SemanticsUpdateResult

/** Forwards a changed setting to [target] as a state update; [mode] selects which update is built. */
class CallbackForwarder(
    @JvmField val target: AccountViewModel,
    @JvmField val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Each call builds a fresh update object and hands it straight to updateState, so nothing is
     * kept between calls.
     */
    override fun invoke(p1: Any?) {
        // Any mode outside 0..4 takes the else branch, which reads the argument as a Number and
        // wraps its Int value in a mode-3 SettingsUpdateLambda; for example, 2.9 becomes 2.
        when (mode) {
            0 -> target.updateState(OptionUpdater(15, p1 as AccountOption))
            1 -> target.updateState(SemanticsUpdateResult(p1 as String, 13))
            2 -> target.updateState(FlagUpdater(14, p1 as Boolean))
            3 -> target.updateState(SemanticsUpdateResult(p1 as String, 14))
            4 -> target.updateState(FlagUpdater(15, p1 as Boolean))
            else -> target.updateState(SettingsUpdateLambda((p1 as Number).toInt(), 3))
        }
    }
}
