/*
 * Passes either a clicked marker's id or a task's success result to the same onSelect function.
 */
package app.auth

import com.google.android.gms.tasks.OnSuccessListener
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** Forwards marker clicks (the marker id) and success results to [onSelect]. */
class MarkerClickHandler(
    private val onSelect: (Any?) -> Any?,
    private val mode: Int,
) : OnSuccessListener<Any?>, Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        val id: String = marker.id
        onSelect(id)
        // Returning true tells osmdroid the click is consumed, so the marker's default click
        // handling does not run.
        return true
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> onSelect(result)
            else -> onSelect(result)
        }
    }
}
