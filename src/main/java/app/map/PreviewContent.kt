/*
 * Draws one of four screens for the repository, chosen by kind, and hands each screen the stored
 * content as an ItemClickHandler. Kind 0 shows the list screen, 1 the overview, 2 the map, and any
 * other value MapOverviewScreen.
 */
package app.map

import androidx.compose.runtime.Composer
import app.dialer.ui.LeadListScreen
import app.dialer.ui.LeadMapScreen
import app.dialer.ui.LeadOverviewScreen
import app.lookup.BrandLookupRepository
import kotlin.jvm.internal.Lambda

class PreviewContent(
    val viewModel: BrandLookupRepository,
    content: Lambda<*>,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    val content: Function1<*, *> = content as Function1<*, *>

    override fun invoke(composer: Composer, changed: Int) {
        // The low bit of flags is set before the value goes to p0.d_2.Z.
        val i = p0.d_2.Z(flags or 1)
        // The stored function must be an ItemClickHandler, or this cast throws.
        val callback = content as ItemClickHandler
        when (kind) {
            0 -> LeadListScreen.Content(viewModel, { callback(it) }, composer, i)
            1 -> LeadOverviewScreen.Content(viewModel, callback, composer, i)
            2 -> LeadMapScreen.Content(viewModel, callback, composer, i)
            else -> MapOverviewScreen.Content(viewModel, callback, composer, i)
        }
    }
}
