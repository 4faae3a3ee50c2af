/*
 * Wraps a settings launch as a no-argument callback: each invoke starts a new coroutine in the
 * given scope that passes the view model, both Function3 callbacks and every state to
 * runSettingsLaunch.
 */
package app.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsLaunchAction(
    val scope: CoroutineScope,
    val pageState: MutableState<Any?>,
    val onResult: Function3<*, *, *, *>,
    val onUpdate: Function3<*, *, *, *>,
    val viewModel: SettingsViewModel,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val selectedState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val sheetState: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        // invoke returns without waiting, and nothing here cancels or joins earlier launches, so
        // repeated calls can run at the same time.
        scope.launch {
            runSettingsLaunch(
                pageState,
                onResult,
                onUpdate,
                viewModel,
                loadingState,
                errorState,
                selectedState,
                resultState,
                sheetState
            )
        }
    }
}
