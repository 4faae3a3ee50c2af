package app.dialer.ui

import androidx.compose.runtime.Composer
import app.lookup.BrandLookupRepository
import app.map.ItemClickHandler
import app.map.PipelineScreen
import p0.invokeComposable

/** The pipeline ([PipelineScreen]) under the name app.map.PreviewContent gives it; a card opens its client by id. */
object LeadOverviewScreen {
    @JvmStatic
    fun Content(viewModel: BrandLookupRepository, onOpen: ItemClickHandler, composer: Composer, changed: Int) =
        invokeComposable(composer) { PipelineScreen(viewModel) { onOpen(it.id) } }
}
