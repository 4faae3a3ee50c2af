/*
 * Shows the client map. Content loads the leads and keeps remembered screen state: a status
 * filter, the places found, the chosen place, the user's point, a searching flag and a list
 * toggle. MapScreenContent draws the toolbar from these states and the one remembered MapView. The
 * map draws the leads that have both coordinates and pass the filter through MapOverlayUpdater,
 * which also receives the places, the selection and the user's point. Picking a place, on the map
 * or in the list, sets the selection. That shows a card whose button saves the place through
 * SaveLeadCoroutine and then opens the new client. FilterBar is the status dropdown and markerIcon
 * draws the round markers.
 */
package app.dialer.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.crm.PlaceResult
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.map.ItemClickHandler
import app.map.MapOverlayUpdater
import app.map.MapScreenContent
import app.map.SaveLeadCoroutine
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import p0.invokeComposable

/**
 * The client map: the toolbar (status filter, "My location", "Search venues nearby", list), the
 * osmdroid map with the clients that have coordinates, the places found around the map's centre and
 * the user, or the found places as a list; a chosen place is added as a client.
 */
object LeadMapScreen {
    @JvmStatic
    fun Content(viewModel: BrandLookupRepository, onOpen: ItemClickHandler, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            val strings = viewModel.strings
            val context = LocalContext.current
            val leads = viewModel.leads.collectAsState().value
            LaunchedEffect(viewModel) { viewModel.loadLeads() }
            val status = remember { mutableStateOf("") }
            val points = remember { mutableStateOf<List<PlaceResult>>(emptyList()) }
            val selected = remember { mutableStateOf<PlaceResult?>(null) }
            val userPoint = remember { mutableStateOf<GeoPoint?>(null) }
            val searching = remember { mutableStateOf(false) }
            // showList is untyped; the list appears only when it holds exactly Boolean true, and
            // any other value keeps the map visible.
            val showList = remember { mutableStateOf<Any?>(false) }
            val scope = rememberCoroutineScope()
            // One MapView is created per composition of this screen and reused across
            // recompositions.
            val mapView = remember { MapView(context) }
            // The permission result is ignored here; the launcher is only handed to the toolbar to
            // start the request.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
            // A lead missing either latitude or longitude is never shown, whatever the filter;
            // status "" keeps every status.
            val shown = leads.filter { it.latitude != null && it.longitude != null && (status.value.isEmpty() || it.status == status.value) }
            Column(Modifier.fillMaxSize().testTag("map")) {
                Row {
                    MapScreenContent(strings, status, context, launcher, mapView, viewModel, userPoint, scope, searching, points, showList)
                        .invoke(Z.d0_2, currentComposer, 0)
                }
                // The count is of shown leads only, so filtering by status lowers it.
                Text("${shown.size} ${strings.map.onMap}", style = MaterialTheme.typography.labelMedium)
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // The map stays attached under the list: osmdroid's MapView is done for once detached.
                    AndroidView({ mapView }, Modifier.fillMaxSize(), MapOverlayUpdater(shown, onOpen, points, selected, userPoint))
                    // The list is drawn in the same Box after the map and over it, on the surface
                    // colour, so it hides the map without removing it.
                    if (showList.value == true) {
                        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).verticalScroll(rememberScrollState())) {
                            for (place in points.value) {
                                // Tapping a row sets selected, which makes the card below appear
                                // for that place.
                                Text(
                                    "${place.name} · ${place.address}",
                                    Modifier.fillMaxWidth().clickable { selected.value = place }.padding(12.dp).testTag("place"),
                                )
                            }
                        }
                    }
                }
                // Reading selected once gives the card and its save button the same place during
                // this composition.
                val place = selected.value
                if (place != null) {
                    Card(Modifier.fillMaxWidth().padding(8.dp)) {
                        Column(Modifier.padding(12.dp)) {
                            Text(place.name, style = MaterialTheme.typography.titleMedium)
                            Text(place.address)
                            // The selection is cleared before onOpen runs, so the card is gone
                            // when the new client opens.
                            val onSaved: ItemClickHandler = { id -> selected.value = null; onOpen(id) }
                            // The save runs in the screen's remembered scope, so it is cancelled
                            // if the screen leaves composition; onSaved receives the saved
                            // client's id.
                            Button(
                                onClick = { scope.launch { SaveLeadCoroutine(viewModel, place, onSaved).invoke(this) } },
                                modifier = Modifier.testTag("add-as-client"),
                            ) { Text(strings.map.addAsClient) }
                        }
                    }
                }
            }
        }

    /** The status filter: all statuses ("") or one of the lead statuses. */
    @JvmStatic
    fun FilterBar(value: String, strings: UiStrings, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            val open = remember { mutableStateOf(false) }
            Box {
                // An empty value shows the all-statuses label, and any other value shows its
                // status label.
                TextButton({ open.value = true }) { Text(if (value.isEmpty()) strings.map.allStatuses else strings.statusLabel(value)) }
                DropdownMenu(open.value, { open.value = false }) {
                    // "" is prepended as the all-statuses entry; a pick closes the menu before
                    // onSelect receives the code.
                    for (code in listOf("") + strings.statuses) {
                        DropdownMenuItem(
                            { Text(if (code.isEmpty()) strings.map.allStatuses else strings.statusLabel(code)) },
                            { open.value = false; onSelect(code) },
                        )
                    }
                }
            }
        }

    /** A round marker of [color]; the user's own is smaller with a thicker white ring. */
    @JvmStatic
    fun markerIcon(view: MapView, color: Int, user: Boolean): Drawable {
        val density = view.resources.displayMetrics.density
        // Sizes are in dp scaled to pixels and truncated: at density 2.0 the user marker is 36 px
        // with a 6 px ring and others are 48 px with 4 px; at 1.5 the user marker is 27 px with a
        // 4 px ring.
        val size = ((if (user) 18 else 24) * density).toInt()
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(((if (user) 3 else 2) * density).toInt(), Color.WHITE)
            setSize(size, size)
        }
    }
}
