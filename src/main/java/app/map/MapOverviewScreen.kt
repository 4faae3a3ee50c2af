/*
 * Draws the map's list view from the repository's collected leads. It counts the leads that have
 * both coordinates and lists every lead as a tappable name that hands its id to onOpen.
 */
package app.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lookup.BrandLookupRepository
import p0.invokeComposable

/** The map's list view (MapStrings.list): how many clients are on the map and how many lack coordinates, then the clients, each opened by id. */
object MapOverviewScreen {
    @JvmStatic
    fun Content(viewModel: BrandLookupRepository, onOpen: ItemClickHandler, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            val strings = viewModel.strings.map
            val leads = viewModel.leads.collectAsState().value
            // A lead with only one of latitude or longitude counts as without coordinates; for
            // example, 5 leads with 3 fully located show 3 and 2.
            val located = leads.count { it.latitude != null && it.longitude != null }
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(strings.list, style = MaterialTheme.typography.titleLarge)
                Text("${strings.onMap}: $located · ${strings.withoutCoordinates}: ${leads.size - located}")
                // Rows follow the order of the leads as collected, and each row opens its own
                // lead's id.
                for (contact in leads) Text(contact.name, Modifier.clickable { onOpen(contact.id) }.padding(vertical = 8.dp))
            }
        }
}
