package app.auth

import androidx.compose.runtime.MutableState
import app.dialer.ui.refreshSettingsState
import app.login.ui.CodeVerifier

/** Signs in with the typed code ([pageState]) and PIN; the states are the form's. */
suspend fun runSettingsLaunch(
    pageState: MutableState<String>,
    onResult: ((String, String, String) -> Unit)?,
    onUpdate: CodeVerifier,
    viewModel: LoginStrings,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    selectedState: MutableState<String>,
    resultState: MutableState<Boolean>,
    sheetState: MutableState<Boolean>,
) = refreshSettingsState(
    onResult, onUpdate, viewModel, loadingState, errorState, selectedState, resultState, pageState, sheetState,
    pageState.value, false,
)
