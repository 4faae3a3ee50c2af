/*
 * Loads the client list once. A non-null result replaces the title and the items. loadingState is
 * cleared in every case, so a null load leaves the earlier items in place.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm.Contact
import app.lookup.BrandLookupRepository

suspend fun LoadStateCoroutine(
    viewModel: BrandLookupRepository,
    items: MutableList<Contact>,
    titleState: MutableState<Any?>,
    loadingState: MutableState<Boolean>
) {
    val thumbConfig = viewModel.loadClientList()
    if (thumbConfig != null) {
        titleState.value = thumbConfig.title
        items.clear()
        items.addAll(thumbConfig.items)
    }
    loadingState.value = false
}
