/*
 * Looks up points near a map position and publishes them to Compose state. It queries the CRM
 * client with the point's latitude, longitude and zoom, stores the list in `resultState` and then
 * clears `loadingState`. When the stored list is empty, it also shows the no-results text.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.api.IGeoPoint

class FetchNearbyPointsCoroutine(
    val viewModel: BrandLookupRepository,
    val point: IGeoPoint,
    val zoom: Int,
    val source: UiStrings,
    val resultState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val crm = viewModel.crmApiClient
        val lat = point.latitude
        val lng = point.longitude
        val searchResult = crm.findNearby(lat, lng, zoom)
        // If `findNearby` returns something that is not a `List`, this cast throws, and
        // `loadingState` is left unchanged.
        resultState.value = searchResult as List<*>
        loadingState.value = false
        if ((resultState.value as List<*>).isEmpty()) {
            viewModel.showMessage(source.mapTexts.noResults)
        }
    }
}
