package app.auth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.map.FetchNearbyPointsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * The map's toolbar buttons. Kind 0, "My location": without the location permission it asks for it;
 * else the last known location goes to [state] and the map moves there at zoom 15, or the user is
 * told it is unavailable. Kind 1, "Search venues nearby": [busy] holds true while the places around
 * the map's centre are fetched into [state].
 */
class MapButtonAction(
    private val first: Any?,
    private val second: Any?,
    private val mapView: MapView,
    private val viewModel: BrandLookupRepository,
    private val strings: UiStrings,
    private val state: MutableState<*>,
    private val busy: MutableState<*>?,
    private val kind: Int,
) : () -> Unit {
    constructor(context: Context, launcher: ManagedActivityResultLauncher<*, *>, mapView: MapView, viewModel: BrandLookupRepository, strings: UiStrings, userPoint: MutableState<*>) :
        this(context, launcher, mapView, viewModel, strings, userPoint, null, 0)

    constructor(mapView: MapView, scope: CoroutineScope, busy: MutableState<*>, viewModel: BrandLookupRepository, strings: UiStrings, points: MutableState<*>) :
        this(null, scope, mapView, viewModel, strings, points, busy, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val context = first as Context
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                (second as ManagedActivityResultLauncher<String, *>).launch(Manifest.permission.ACCESS_FINE_LOCATION)
                return
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            if (location == null) {
                viewModel.showMessage(strings.map.locationUnavailable)
                return
            }
            val point = GeoPoint(location.latitude, location.longitude)
            (state as MutableState<Any?>).value = point
            // As the recovered MultiActionLambda kind 0 (pending) does.
            mapView.controller.animateTo(point)
            mapView.controller.setZoom(15.0)
        } else {
            (busy as MutableState<Any?>).value = true
            val search = FetchNearbyPointsCoroutine(viewModel, mapView.mapCenter, mapView.zoomLevelDouble.toInt(), strings, state as MutableState<Any?>, busy, null)
            (second as CoroutineScope).launch { search(this) }
        }
    }
}
