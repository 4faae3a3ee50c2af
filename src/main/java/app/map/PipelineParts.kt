/*
 * Pieces of the pipeline screen built on the shared section and progress helpers. Status labels
 * fall back to the raw status, and a switch toggles whether terminal statuses show. StageItems
 * keys each card by lead id and wires the card's move buttons, so a chosen status is written
 * through vm.updateStatus on the given scope; StageCardBody shows those buttons only while the
 * card is expanded.
 */
package app.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crm.Lead
import app.crm.LeadConstants
import app.crm2.PipelineLabels
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the pipeline does when a card is tapped. */
typealias TouchState = (Lead) -> Unit

/** A status's label; the status itself when it has none. */
operator fun Map<String, String>.invoke(status: String): String = this[status] ?: status

/** An empty column's placeholder. */
val PipelineLabels.empty: String get() = dragHere

/**
 * Reloads the leads through vm.loadLeads and returns its result.
 */
suspend fun refreshPipeline(vm: BrandLookupRepository, leads: List<Lead>) = vm.loadLeads()

@Composable
fun CrmScaffold(title: String, actions: @Composable RowScope.() -> Unit, content: @Composable (PaddingValues) -> Unit) =
    showTitledSection(title, actions, content = content)

@Composable
fun ShowClosedToggle(uiStrings: UiStrings, showAll: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(uiStrings.pipeline.showTerminal, style = MaterialTheme.typography.labelMedium)
        // The switch writes straight into showAll, and the caller reads the new value on its next
        // recomposition.
        Switch(showAll.value, { showAll.value = it })
    }
}

/**
 * A null modifier falls back to the empty Modifier.
 */
@Composable
fun LoadingContent(modifier: Modifier?) = showProgressIndicator(modifier ?: Modifier)

/** A column's cards; each card moves its lead to another status through [vm]. */
fun StageItems(
    leads: List<Lead>,
    uiStrings: UiStrings,
    onAction: TouchState,
    scope: CoroutineScope,
    vm: BrandLookupRepository,
): LazyListScope.() -> Unit = {
    items(leads, key = { it.id }) { lead ->
        StageCard(lead, uiStrings, { onAction(lead) }, D0.d_2 { status -> scope.launch { vm.updateStatus(lead, status) } })
    }
}

/** The card's name; expanded, the statuses it can move to. */
@Composable
fun StageCardBody(lead: Lead, expanded: MutableState<Boolean>, uiStrings: UiStrings, contour: D0.d_2) {
    Column(Modifier.padding(12.dp).testTag("pipeline-card")) {
        Text(lead.name, style = MaterialTheme.typography.bodyLarge)
        // Each tap flips expanded, opening or closing the list of target statuses.
        TextButton({ expanded.value = !expanded.value }, Modifier.testTag("pipeline-move")) { Text(uiStrings.pipeline.moveTo) }
        if (expanded.value) {
            // Non-String entries of leadStatuses are dropped and the lead's own status is left
            // out, so a card never offers a move to where it already is.
            for (status in LeadConstants.leadStatuses.filterIsInstance<String>().filter { it != lead.status }) {
                // The label is the status's entry in statusLabels, or the raw status when it has
                // none.
                TextButton({ contour(status) }, Modifier.testTag("move-$status")) { Text(uiStrings.statusLabels(status)) }
            }
        }
    }
}
