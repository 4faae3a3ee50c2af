package app.map

import androidx.compose.runtime.MutableState
import app.lookup.BrandLookupRepository as CrmViewModel

// ─────────────────────────────────────────────────────────────────────────────
//  AddressLoader — public suspend fn
//
//  Loads the business address for the current code; a blank result is
//  stored as null.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun AddressLoader(
    viewModel: CrmViewModel,
    myBusinessCodeState: MutableState<String>,
    address: MutableState<String?>,
    isLoading: MutableState<Boolean>,
) {
    val addr = viewModel.addressLookup.loadBusinessCard(myBusinessCodeState.value)
    // An empty or whitespace-only address becomes null.
    address.value = addr.ifBlank { null }
    // If the lookup throws, isLoading stays true.
    isLoading.value = false
}
