package app.core

import androidx.compose.runtime.MutableState
import app.crm.PlaceResult
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** A search marker's click (kind 6): selects its place in [selected]; the click counts as handled. */
class SelectAction(
    private val place: PlaceResult,
    private val kind: Int,
    private val selected: MutableState<PlaceResult?>,
) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        selected.value = place
        return true
    }
}
