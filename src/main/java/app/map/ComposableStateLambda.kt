/*
 * Renders one of several region screen bodies as a two-argument composable callback. `invoke`
 * picks the body by `screen` and passes each one the stored `viewModel`, the composer, and
 * `changedBits` with its lowest bit set, run through `p0.d_2.Z`.
 */
package app.map

import androidx.compose.runtime.Composer
import app.dialer.ui.RegionBlock
import app.dialer.ui.RegionBody
import app.dialer.ui.RegionCard
import app.dialer.ui.RegionPane
import app.dialer.ui.RegionPanel
import app.dialer.ui.RegionSection
import app.dialer.ui.RegionSheet
import app.lookup.BrandLookupRepository
import kotlin.jvm.internal.Lambda

class ComposableStateLambda(
    val viewModel: BrandLookupRepository,
    val changedBits: Int,
    val screen: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, screen 3 renders `RegionSheet.Content`, while 7, any larger value or any
        // negative value falls through to `RegionBlock.Content`.
        when (screen) {
            0 -> RegionSection.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            1 -> RegionPanel.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            2 -> RegionCard.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            3 -> RegionSheet.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            4 -> RegionBody.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            5 -> RegionBody.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            6 -> RegionPane.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
            else -> RegionBlock.Content(viewModel, composer, p0.d_2.Z(changedBits or 1))
        }
    }
}
