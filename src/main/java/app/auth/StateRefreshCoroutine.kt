/*
 * Forwards to refreshSettingsState, moving label after the states and adding a final true
 * argument. The call runs in the caller's coroutine, so this function returns only when that call
 * returns.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.dialer.ui.refreshSettingsState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshState(
    label: String,
    refresher: Function3<*, *, *, *>,
    key: Function3<*, *, *, *>,
    viewModel: SettingsViewModel,
    pageState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    selectedState: MutableState<Any?>,
    resultState: MutableState<Any?>,
    sheetState: MutableState<Any?>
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
