/*
 * Draws the body of a transfer sheet as a column. A headline and an optional hint come first. The
 * middle part is then chosen from shared states in priority order: a confirm dialog when callState
 * holds a candidate, else an options dialog when transferState does, else a dial-number input when
 * searchActive is true, else a search field with a filtered result list. Handlers for these panels
 * are remembered objects built over the same states. Results are filtered and sorted here before
 * TransferResultsContent draws them.
 */
package app.call.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions.ConfirmAction
import app.input.ValueSetter
import app.input.ValueSubmitter
import app.locale.ChallengeHandler
import app.locale.SessionStore
import app.sorting.HeaderNameComparator
import app.widgets.DialNumberInput
import app.widgets.TransferConfirmDialog
import app.widgets.TransferOptionsDialog
import java.util.Locale

class TransferSheetContent(
    val title: String?,
    val strings: SessionStore,
    val number: String,
    val formatter: ChallengeHandler,
    val onSelect: (Any?, Any?) -> Unit,
    val durationMs: Long,
    val onConfirm: (Any?, Any?) -> Unit,
    val onClose: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val callState: MutableState<TransferCandidate?>,
    val transferState: MutableState<TransferCandidate?>,
    val searchActive: MutableState<Boolean>,
    val searchText: MutableState<String>,
    val dialNumber: MutableState<String>,
    val resultsState: State<SearchState>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            // A null title falls back to the store's default title.
            val headline = title ?: strings.defaultTitle
            Text(headline, style = MaterialTheme.typography.titleLarge)
            // The hint is skipped when number is empty or only whitespace. Otherwise the number
            // fills the "name" slot of the hint template.
            if (!number.isBlank()) {
                val hintText = ChallengeHandler.format(formatter.transferHintTemplate, "name" to number)
                Text(
                    hintText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // callState is checked first, so a pending candidate hides every other panel, even
            // when transferState is also set.
            val candidate = callState.value
            if (candidate != null) {
                // remember with no keys builds this action once and reuses it across
                // recompositions. It only captures callState, which is a val of this object.
                val onDismiss = remember { SheetStateAction(4, callState) }
                // This action is keyed on onSelect and candidate, so a new candidate rebuilds it
                // instead of reusing one bound to an earlier candidate.
                val onAccept = remember(onSelect, candidate) {
                    ConfirmAction(onSelect, candidate, callState, 17)
                }
                TransferConfirmDialog(candidate, formatter, onDismiss, onAccept)
            } else {
                val transfer = transferState.value
                if (transfer != null) {
                    val onDismiss = remember { SheetStateAction(6, transferState) }
                    TransferOptionsDialog(transfer, durationMs, formatter, onConfirm, onSelect, onDismiss, onClose)
                } else if (searchActive.value) {
                    val dialText = searchText.value
                    val onDialTextChange = remember { ValueSetter(28, searchText) }
                    // The submitter is rebuilt when onQueryChange changes. The text setter above
                    // has no keys because it only captures searchText.
                    val onDialSubmit = remember(onQueryChange) { ValueSubmitter(onQueryChange, searchText, 1) }
                    DialNumberInput(dialText, onDialTextChange, formatter, onDialSubmit)
                    TextButton(
                        onClick = onClose,
                        modifier = Modifier.fillMaxWidth(),
                        content = TransferSheetSingletons.dialpadCloseContent,
                    )
                } else {
                    // In the list panel the typed query is held in dialNumber, while searchText
                    // belongs only to the dial-number input.
                    val queryText = dialNumber.value
                    val onQueryTextChange = remember { ValueSetter(29, dialNumber) }
                    OutlinedTextField(
                        value = queryText,
                        onValueChange = onQueryTextChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .testTag("transfer_search"),
                        label = { SheetLabel(formatter, 4)() },
                        leadingIcon = TransferSheetSingletons.searchIcon,
                        singleLine = true,
                    )
                    // Tapping anywhere on the row, which is at least 56 dp tall, runs the action
                    // built over searchActive.
                    val onDialNumberClick = remember { SheetStateAction(5, searchActive) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                            .clickable(onClick = onDialNumberClick)
                            .testTag("transfer_dial_number"),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Dialpad, contentDescription = null)
                        Text(strings.dialNumberLabel, style = MaterialTheme.typography.titleMedium)
                    }
                    HorizontalDivider()
                    // The notice is drawn while results are still loading. The list below it is
                    // still drawn from whatever items are present.
                    if (resultsState.value.isLoading) {
                        Text(
                            strings.searchNotice,
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Trimming and lowercasing with Locale.ROOT gives a key that does not depend
                    // on the device language. For example, "  Ann " becomes "ann". An empty or
                    // blank query becomes an empty key, which keeps every result.
                    val queryKey = dialNumber.value.trim().lowercase(Locale.ROOT)
                    // Items without a number are dropped first. The rest are then matched against
                    // the key and sorted with HeaderNameComparator(7). Nothing here is remembered,
                    // so these lists are rebuilt on every recomposition.
                    val results = resultsState.value.items.filter { it.hasNumber }
                    val filtered = results.filter { queryKey.isEmpty() || it.matches(queryKey) }
                    val sorted = filtered.sortedWith(HeaderNameComparator(7))
                    // TransferResultsContent takes a MutableState, so the State received here is
                    // cast. This works only when the caller passes an object that really is a
                    // MutableState.
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 420.dp),
                        content = TransferResultsContent(
                            sorted,
                            strings,
                            formatter,
                            onQueryChange,
                            title,
                            onConfirm,
                            callState,
                            resultsState as MutableState<SearchState>,
                            queryKey,
                        ),
                    )
                    // Both the dial-number input and the list end with a full-width button that
                    // calls onClose, each using its own shared content.
                    TextButton(
                        onClick = onClose,
                        modifier = Modifier.fillMaxWidth(),
                        content = TransferSheetSingletons.listCloseContent,
                    )
                }
            }
        }
    }
}
