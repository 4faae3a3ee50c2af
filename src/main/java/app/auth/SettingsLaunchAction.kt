/*
 * Wraps a settings launch as a no-argument callback: each invoke starts a new coroutine in the
 * given scope that passes the view model, both Function3 callbacks and every state to
 * runSettingsLaunch.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.login.ui.CodeVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsLaunchAction(
    val scope: CoroutineScope,
    val pageState: MutableState<String>,
    val onResult: ((String, String, String) -> Unit)?,
    val onUpdate: CodeVerifier,
    val viewModel: LoginStrings,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val selectedState: MutableState<String>,
    val resultState: MutableState<Boolean>,
    val sheetState: MutableState<Boolean>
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
