/*
 * Renders one navigation bar item for each known route that the current navigation graph contains,
 * and marks as selected the item whose route equals the current route. A click records that route
 * in the shared state and then navigates there.
 */
package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.crm2.UiStrings

/** The bottom bar's items: clients, pipeline, map and more, those whose route the graph holds; selecting one navigates to its route. */
class NavigationBarItemsLambda(
    private val route: String,
    private val selectedItem: MutableState<*>,
    private val navController: NavHostController,
    private val strings: UiStrings,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: RowScope) {
        val items = listOf("clients" to strings.nav.clients, "pipeline" to strings.nav.pipeline, "map" to strings.nav.map, "flyers" to strings.nav.flyers, "flyer" to strings.nav.flyer, "codes" to strings.nav.codes, "more" to strings.nav.more)
        with(scope) {
            // Routes missing from the graph are dropped, so a graph holding only clients and more
            // shows exactly two items.
            for ((itemRoute, label) in items.filter { navController.graph.findNode(it.first) != null }) {
                // launchSingleTop stops a second tap on the current item from stacking another
                // copy of its destination. Every item shows the same Home icon.
                NavigationBarItem(
                    selected = route == itemRoute,
                    onClick = {
                        (selectedItem as MutableState<Any?>).value = itemRoute
                        navController.navigate(itemRoute) { launchSingleTop = true }
                    },
                    icon = { Icon(Icons.Filled.Home, contentDescription = null) },
                    label = { Text(label) },
                )
            }
        }
    }
}
