/*
 * Rebuilds every marker on an osmdroid map each time it runs. It clears the overlays, adds one
 * marker per lead, one per place result and one for the user's position if known, then redraws the
 * map. Lead taps go through MarkerClickHandler with onMarkerClick, and place taps write the tapped
 * result into selectedPoint.
 */
package app.map

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.auth.MarkerClickHandler
import app.core.SelectAction
import app.crm.Contact
import app.crm.LeadConstants
import app.crm.PlaceResult
import app.dialer.ui.LeadMapScreen
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MapOverlayUpdater(
    val leads: List<Contact>,
    val onMarkerClick: ItemClickHandler,
    val points: MutableState<List<PlaceResult>>,
    val selectedPoint: MutableState<PlaceResult?>,
    val userPoint: MutableState<GeoPoint?>,
) : (MapView) -> Unit {

    override fun invoke(view: MapView) {
        // Clearing first keeps repeated calls from stacking duplicate markers.
        view.overlays.clear()
        for (n in leads) {
            val marker = Marker(view)
            marker.id = n.id
            // Each lead needs both coordinates; a null latitude or longitude throws
            // NullPointerException.
            marker.position = GeoPoint(n.latitude!!, n.longitude!!)
            marker.setAnchor(0.5f, 0.5f)
            // A status with no entry in statusColors falls back to a fixed default colour.
            val argb = LeadConstants.statusColors[n.status] ?: 0xFF94A3B8L
            marker.icon = LeadMapScreen.markerIcon(view, argb.toInt(), false)
            marker.title = n.name
            marker.setOnMarkerClickListener(MarkerClickHandler(onMarkerClick, 2))
            view.overlays.add(marker)
        }
        for (g in points.value) {
            val marker = Marker(view)
            marker.position = GeoPoint(g.lat, g.lng)
            // A bottom-centre anchor puts the marker's tip on the place, whereas lead and user
            // markers are centred on their point.
            marker.setAnchor(0.5f, 1.0f)
            marker.title = g.name
            marker.setOnMarkerClickListener(SelectAction(g, 6, selectedPoint))
            view.overlays.add(marker)
        }
        // No user marker is added while userPoint is null.
        val value = userPoint.value
        if (value != null) {
            val marker = Marker(view)
            marker.position = value
            marker.setAnchor(0.5f, 0.5f)
            marker.icon = LeadMapScreen.markerIcon(view, Color.parseColor("#2563EB"), true)
            view.overlays.add(marker)
        }
        // The map is redrawn so the new overlays show at once.
        view.invalidate()
    }
}
