package app.core

import app.crm.PlaceResult
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** A search marker's click (kind 6): selects its place in [selected]; the click counts as handled. */
class SelectAction(
    private val place: PlaceResult,
    private val kind: Int,
    private val selected: p0.W_2<PlaceResult?>,
) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        selected.value = place
        return true
    }
}
