/*
 * Composable function object that stores every argument of CallScreen and passes them, in the same
 * order, to one CallScreen call each time it is invoked. Two of the handler slots are typed as
 * CallToggleAction, so only those objects, not arbitrary lambdas, can be given there.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.calls.CallSnapshot
import app.locale.CallScreenConfig
import app.locale.ChallengeHandler
import app.screens.ScreenAction

class TransferSheetHost(
    val callInfo: CallSnapshot,
    val formatter: ChallengeHandler,
    val number: CallScreenConfig,
    val enabled: Boolean,
    val onFirst: CallToggleAction,
    val onSecond: ScreenAction,
    val onThird: () -> Unit,
    val onFourth: CallToggleAction,
    val onFifth: () -> Unit,
    val active: Boolean,
    val content: ComposableLambda,
) {

    @Composable
    operator fun invoke() {
        CallScreen(
            callInfo,
            formatter,
            number,
            enabled,
            onFirst,
            onSecond,
            onThird,
            onFourth,
            onFifth,
            active,
            content,
        )
    }
}
