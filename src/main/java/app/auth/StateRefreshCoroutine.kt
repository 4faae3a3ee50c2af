/*
 * Forwards to refreshSettingsState, moving label after the states and adding a final true
 * argument. The call runs in the caller's coroutine, so this function returns only when that call
 * returns.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.dialer.ui.refreshSettingsState
import app.login.ui.CodeVerifier
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshState(
    label: String,
    refresher: ((String, String, String) -> Unit)?,
    key: CodeVerifier,
    viewModel: LoginStrings,
    pageState: MutableState<Boolean>,
    loadingState: MutableState<String?>,
    errorState: MutableState<String>,
    selectedState: MutableState<Boolean>,
    resultState: MutableState<String>,
    sheetState: MutableState<Boolean>
) {
    refreshSettingsState(
        refresher,
        key,
        viewModel,
        pageState,
        loadingState,
        errorState,
        selectedState,
        resultState,
        sheetState,
        label,
        true
    )
}
