/*
 * A composable lambda object that draws one of two map toolbar icons, chosen by the kind it was
 * built with, each labelled from the UI strings.
 */
package app.toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.crm2.UiStrings
import p0.invokeComposable

/** A toolbar button's icon: kind 5 the map's "My location", kind 6 its "List". */
class ToolbarIcon(private val strings: UiStrings, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        // Any kind but 5, not just 6, falls through to the List icon.
        when (kind) {
            5 -> Icon(Icons.Filled.MyLocation, strings.map.myLocation)
            else -> Icon(Icons.AutoMirrored.Filled.List, strings.map.list)
        }
    }
}
