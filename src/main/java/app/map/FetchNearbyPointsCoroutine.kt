package app.map

import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.api.IGeoPoint
import p0.Raw as p0

class FetchNearbyPointsCoroutine(
    val viewModel: BrandLookupRepository,
    val point: IGeoPoint,
    val zoom: Int,
    val source: UiStrings,
    val resultState: p0.W_2,
    val loadingState: p0.W_2,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val crm = viewModel.crmApiClient
        val lat = point.latitude
        val lng = point.longitude
        val searchResult = crm.findNearby(lat, lng, zoom)
        // The result is stored before loading is cleared. If findNearby throws, neither state
        // changes and no message is shown.
        resultState.value = searchResult as List<*>
        loadingState.value = false
        if ((resultState.value as List<*>).isEmpty()) {
            viewModel.showMessage(source.mapTexts.noResults)
        }
    }
}
