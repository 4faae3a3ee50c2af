package app.crm

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed in, from the launcher: the map's venues near the user's location, one added as a client to the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapPlacesTest : SignedInCrm() {
    @Test
    fun venuesNearMyLocationAreFoundAndOneIsAddedAsAClient() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4172; longitude = -3.7050 }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        signIn()
        click(find { "Map" in it.texts })
        await { find { it.tag == "map" } != null }
        for (button in listOf("My location", "Search venues nearby", "List")) click(described(button))
        await { find { it.tag == "place" } != null }
        assertEquals(listOf("Cafe del Sol · Calle Mayor 1"), find { it.tag == "place" }!!.texts)
        click(find { "Panaderia Luna · Calle Arenal 12" in it.texts })
        assertNull(find { it.texts.any { text -> "Hotel Retiro" in text } }) // 1.8 km away: beyond the zoom-15 radius
        await { find { it.tag == "add-as-client" } != null }
        click("add-as-client")
        await { crm.clients.size == 1 }
        val client = crm.clients.values.single()
        assertEquals(listOf("Panaderia Luna", "LEAD", "40.418"), listOf("name", "status", "latitude").map { client[it]?.jsonPrimitive?.content })
        await { find { it.tag == "client-save" } != null } // the added client's card opens
        app.get().onBackPressedDispatcher.onBackPressed()
        // the new client stands on the map as a lead marker (its id; the found places have none)
        await { mapView(app.get().window.decorView)?.overlays?.any { (it as? Marker)?.id == crm.clients.keys.single() } == true }
    }

    private fun mapView(view: View): MapView? =
        view as? MapView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    /** The toolbar's icon buttons, by their icons' descriptions. */
    private fun described(description: String): SemanticsNode? {
        val match = { node: SemanticsNode -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        await { find(match) != null }
        return find(match)
    }
}
