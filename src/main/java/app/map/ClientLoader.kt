package app.map

import androidx.compose.runtime.MutableState
import app.lookup.BrandLookupRepository as CrmViewModel

// ─────────────────────────────────────────────────────────────────────────────
//  ClientLoader
//
//  Loads the contact summary through the view model and maps its fields into
//  the local ClientDetailScreen state variables, then clears loadingState.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun ClientLoader(
    viewModel: CrmViewModel,
    // Contact detail fields
    nameState:    MutableState<String?>,
    phoneState:   MutableState<String?>,
    emailState:   MutableState<String?>,
    websiteState: MutableState<String?>,
    // Loading flag
    loadingState: MutableState<Boolean>,
) {
    // If this lookup throws, no field is set and loadingState stays true.
    val c = viewModel.holder.loadFlyerContact()
    nameState.value    = c.contactName
    phoneState.value   = c.phone
    emailState.value   = c.email
    websiteState.value = c.website
    // Cleared last, so the loading view is left only once every field holds the loaded value.
    loadingState.value = false
}
