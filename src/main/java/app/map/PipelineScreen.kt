/*
 * Renders a horizontally scrolling board of lead stages, with one fixed-width column per status.
 * Each column holds a coloured dot, a label, a count, and either an empty message or a lazy list
 * of that stage's leads. Leads and the loading flag are collected from the repository's flows, and
 * a refresh is started when the screen first enters composition. A saved toggle appends the closed
 * statuses after the open ones. Cards keep their own expansion flag and leave their body to
 * StageCardBody.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crm.Lead
import app.crm.LeadConstants
import app.crm2.UiStrings
import app.theme.CardBackground
import app.theme.ColumnBackground
import app.theme.CountColor
import app.theme.MutedTextColor
import app.lookup.BrandLookupRepository

/**
 * This order is the left-to-right column order. Columns match Lead.status by exact string, so a
 * lead whose status is in neither list appears in no column.
 */
val openStatuses = listOf(
    "LEAD",
    "CONTACTED",
    "MEETING_SCHEDULED",
    "DEMO_SENT",
    "STARTER_KIT_DELIVERY",
    "NEGOTIATION"
)

/**
 * These columns appear only while showAll is set, and always after the open ones.
 */
val closedStatuses = listOf(
    "WON",
    "LOST",
    "ON_HOLD"
)

@Composable
fun PipelineScreen(vm: BrandLookupRepository, onAction: TouchState) {
    val uiStrings = vm.uiStrings()
    val leads by vm.leads.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    // rememberSaveable keeps the toggle across activity recreation, unlike a plain remember.
    val showAll = rememberSaveable { mutableStateOf(false) }
    // The scope is handed to StageItems so item actions launch coroutines tied to this screen.
    val scope = rememberCoroutineScope()

    // The Unit key makes this run once per entry into composition, not on every change of leads.
    LaunchedEffect(Unit) { refreshPipeline(vm, leads) }

    // For example, with the toggle off there are six columns, and with it on there are nine.
    val statuses = if (showAll.value) openStatuses + closedStatuses else openStatuses

    CrmScaffold(uiStrings.pipeline.title, { ShowClosedToggle(uiStrings, showAll) }) { pad ->
        if (isLoading && leads.isEmpty()) {
            // The spinner shows only while leads is still empty, so a reload over existing leads
            // keeps the board visible.
            LoadingContent(null)
        } else {
            // The first padding applies the scaffold insets outside the scroll, and the trailing
            // 8dp pads the content inside it.
            Row(
                modifier = Modifier.fillMaxSize().padding(pad).horizontalScroll(rememberScrollState()).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Filtering is rerun for every status on each recomposition, costing one pass over
                // leads per column.
                statuses.forEach { status ->
                    val stageLeads = leads.filter { it.status == status }
                    // The fixed 280dp width lets the columns overflow the screen, which is what
                    // the horizontal scroll handles.
                    Column(
                        modifier = Modifier.width(280.dp).fillMaxHeight().clip(RoundedCornerShape(12.dp))
                            .background(ColumnBackground).padding(8.dp)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Status dot, grey when the status has no color of its own
                            Box(
                                Modifier.size(8.dp).clip(CircleShape)
                                    .background(Color(LeadConstants.statusColors[status] ?: 0xFF94A3B8L))
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                uiStrings.statusLabels(status),
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // The count reflects only this column's filtered leads.
                            Text(
                                stageLeads.size.toString(),
                                color = CountColor,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // An empty stage shows a centred placeholder instead of an empty
                        // LazyColumn.
                        if (stageLeads.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    uiStrings.pipeline.empty,
                                    color = MutedTextColor,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else {
                            // StageItems builds the list content and receives the shared action,
                            // scope and repository.
                            LazyColumn(
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                                content = StageItems(stageLeads, uiStrings, onAction, scope, vm)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The whole card is clickable and calls action. Its expanded flag uses remember, so it resets when
 * the card leaves composition.
 */
@Composable
fun StageCard(lead: Lead, uiStrings: UiStrings, action: () -> Unit, contour: D0.d_2) {
    val expanded = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth().clickable { action() },
        colors = CardDefaults.cardColors(containerColor = CardBackground)
    ) {
        // The state object itself is passed, so StageCardBody works with the same flag this card
        // remembers.
        StageCardBody(lead, expanded, uiStrings, contour)
    }
}
