/*
 * One object renders either the passkeys card or the records screen, and the public constructor
 * used fixes which. Each constructor captures the state holders and collaborators for its body,
 * and invoke reads those states to draw it. The passkeys body picks a spinner, an error with
 * retry, empty text or rows from the list state and failure flag. It also offers registration and
 * shows a notice. The records body shows counts, a search field and a filter chip, then picks
 * loading, error, empty or a lazy list. Fields the other kind uses stay null, so the many !!
 * assertions hold only for the matching kind.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.RecordRepository
import app.passkeys.Passkey
import app.passkeys.PasskeyList
import app.passkeys.PasskeyManager
import app.text.RecordFormatter
import app.text.RecordsStrings
import app.ui.EmptyState
import app.ui.ErrorState
import app.ui.LoadingState
import app.ui.RecordCounts
import app.ui.components.PasskeyRow
import app.ui.components.StatCard
import app.ui.theme.StatColors
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two composable contents: kind 0 is the passkeys card body, kind 1 the records screen body.
 */
internal class PasskeysContentLambda private constructor(
    private val kind: Int,
    private val passkeysStrings: PasskeysStrings? = null,
    private val passkeysState: MutableState<PasskeyList?>? = null,
    private val loadFailedState: MutableState<Boolean>? = null,
    private val reloadKeyState: MutableState<Int>? = null,
    private val accountName: String? = null,
    private val selectedIdState: MutableState<String?>? = null,
    private val busyState: MutableState<Boolean>? = null,
    private val renameTargetState: MutableState<Passkey?>? = null,
    private val deleteTargetState: MutableState<Passkey?>? = null,
    private val context: Context? = null,
    private val noticeState: MutableState<PasskeyNotice?>? = null,
    private val passkeyManager: PasskeyManager? = null,
    private val onReauth: (() -> Unit)? = null,
    private val queryState: MutableState<String>? = null,
    private val records: List<Any?>? = null,
    private val recordsStrings: RecordsStrings? = null,
    private val counts: RecordCounts? = null,
    private val filterState: MutableState<Boolean>? = null,
    private val loadingState: MutableState<Boolean>? = null,
    private val allRecordsState: MutableState<List<Any?>>? = null,
    private val errorState: MutableState<String?>? = null,
    private val repository: RecordRepository? = null,
    private val formatter: RecordFormatter? = null,
    private val selection: Any? = null,
    private val onRecordClick: ((Any?) -> Unit)? = null,
    private val selectedRecordState: MutableState<Any?>? = null,
    private val scope: CoroutineScope? = null,
) {
    // Builds the passkeys-card variant with kind 0 and leaves every records field null, so invoke
    // must take the kind 0 branch for this instance.
    constructor(
        strings: PasskeysStrings,
        passkeysState: MutableState<PasskeyList?>,
        loadFailedState: MutableState<Boolean>,
        reloadKeyState: MutableState<Int>,
        accountName: String,
        selectedIdState: MutableState<String?>,
        busyState: MutableState<Boolean>,
        renameTargetState: MutableState<Passkey?>,
        deleteTargetState: MutableState<Passkey?>,
        context: Context,
        noticeState: MutableState<PasskeyNotice?>,
        passkeyManager: PasskeyManager,
        scope: CoroutineScope,
        onReauth: () -> Unit,
    ) : this(
        kind = 0,
        passkeysStrings = strings,
        passkeysState = passkeysState,
        loadFailedState = loadFailedState,
        reloadKeyState = reloadKeyState,
        accountName = accountName,
        selectedIdState = selectedIdState,
        busyState = busyState,
        renameTargetState = renameTargetState,
        deleteTargetState = deleteTargetState,
        context = context,
        noticeState = noticeState,
        passkeyManager = passkeyManager,
        onReauth = onReauth,
        scope = scope,
    )

    // Builds the records-screen variant with kind 1. Because that branch casts its receiver,
    // invoke must then be called with the PaddingValues of the enclosing layout.
    constructor(
        queryState: MutableState<String>,
        records: List<Any?>,
        strings: RecordsStrings,
        counts: RecordCounts,
        filterState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        allRecordsState: MutableState<List<Any?>>,
        errorState: MutableState<String?>,
        scope: CoroutineScope,
        repository: RecordRepository,
        formatter: RecordFormatter,
        selection: Any?,
        onRecordClick: (Any?) -> Unit,
        selectedRecordState: MutableState<Any?>,
    ) : this(
        kind = 1,
        queryState = queryState,
        records = records,
        recordsStrings = strings,
        counts = counts,
        filterState = filterState,
        loadingState = loadingState,
        allRecordsState = allRecordsState,
        errorState = errorState,
        scope = scope,
        repository = repository,
        formatter = formatter,
        selection = selection,
        onRecordClick = onRecordClick,
        selectedRecordState = selectedRecordState,
    )

    // The receiver is ignored for kind 0. For any other kind it is cast with as to PaddingValues,
    // so null or any other type makes the cast throw during composition.
    @Composable
    operator fun invoke(receiver: Any?) {
        // Only 0 selects the passkeys body, and every other value, not just 1, falls to the
        // records branch.
        when (kind) {
            0 -> {
                val strings = passkeysStrings!!
                val busy = busyState!!
                Column(Modifier.padding(16.dp)) {
                    Text(
                        strings.title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        strings.description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(12.dp))
                    // Four outcomes come from two states. A null list with no failure shows a
                    // spinner, and a null list with the failure flag shows the error row. A loaded
                    // list with zero items shows the empty text, and otherwise the rows are drawn.
                    // For example, null plus true gives the error row.
                    val passkeys = passkeysState!!.value
                    if (passkeys == null && !loadFailedState!!.value) {
                        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    } else if (passkeys == null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                strings.loadError,
                                Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.error,
                            )
                            val reloadKey = reloadKeyState!!
                            // Retry only raises the reload counter, for example from 0 to 1, and
                            // any actual reload depends on code that observes that state. remember
                            // with no keys keeps one lambda across recompositions, which works
                            // because it reads reloadKey.value at click time.
                            TextButton(onClick = remember { { reloadKey.value = reloadKey.value + 1 } }) {
                                Text(strings.retry)
                            }
                        }
                    } else if (passkeys.items.isEmpty()) {
                        Text(strings.emptyText, style = MaterialTheme.typography.bodyMedium)
                    } else {
                        Column(Modifier.testTag("passkeys-list")) {
                            passkeys.items.forEachIndexed { index, passkey ->
                                if (index > 0) {
                                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                                }
                                val selectedId = selectedIdState!!.value
                                // Row actions are disabled while the shared busy flag is set. The
                                // same flag also disables the add button.
                                val enabled = !busy.value
                                val renameTarget = renameTargetState!!
                                // Keyed on the passkey, so a changed item gets a fresh lambda
                                // instead of one that still targets the old passkey. Clicking only
                                // stores the target in state.
                                val onRename = remember(passkey) { { renameTarget.value = passkey } }
                                val deleteTarget = deleteTargetState!!
                                // Like rename, delete only records which passkey was chosen in
                                // deleteTargetState, and nothing in this block removes it.
                                val onDelete = remember(passkey) { { deleteTarget.value = passkey } }
                                PasskeyRow(passkey, strings, accountName!!, selectedId, enabled, onRename, onDelete)
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // Registration is handed to registerPasskey together with the notice and busy
                    // states. The button reads busy.value for both its enabled flag and its label,
                    // so it follows whatever that call writes to those states.
                    Button(
                        onClick = {
                            registerPasskey(
                                context!!,
                                strings,
                                noticeState!!,
                                passkeyManager!!,
                                accountName!!,
                                scope!!,
                                busy,
                            )
                        },
                        modifier = Modifier.fillMaxWidth().testTag("passkeys-add-button"),
                        enabled = !busy.value,
                    ) {
                        Text(if (busy.value) strings.adding else strings.addPasskey)
                    }
                    // A notice is drawn only while noticeState holds one, in error colour when
                    // isError is set and in primary colour otherwise.
                    val notice = noticeState!!.value
                    if (notice != null) {
                        Spacer(Modifier.height(8.dp))
                        val color = if (notice.isError) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.primary
                        }
                        Text(
                            notice.message,
                            Modifier.testTag("passkeys-notice"),
                            color = color,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The reauthenticate button appears only for notices flagged needsReauth.
                        // It passes onReauth straight through, so that callback must be non-null
                        // whenever such a notice can occur.
                        if (notice.needsReauth) {
                            TextButton(
                                onClick = onReauth!!,
                                modifier = Modifier.testTag("passkeys-reauth-button"),
                            ) {
                                Text(strings.reauthenticate)
                            }
                        }
                    }
                }
            }
            else -> {
                // Applies the scaffold padding to the whole column so content is not drawn under
                // the surrounding bars.
                val pad = receiver as PaddingValues
                val strings = recordsStrings!!
                val summary = counts!!
                Column(Modifier.fillMaxSize().padding(pad)) {
                    Row(
                        Modifier.fillMaxWidth().padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The four cards share weight 1f, so each takes a quarter of the row width
                        // after the 8dp gaps, whatever their numbers.
                        StatCard(strings.totalLabel, summary.total.toString(), StatColors.total, Modifier.weight(1f))
                        StatCard(strings.activeLabel, summary.active.toString(), StatColors.active, Modifier.weight(1f))
                        StatCard(strings.pendingLabel, summary.pending.toString(), StatColors.pending, Modifier.weight(1f))
                        StatCard(strings.closedLabel, summary.closed.toString(), StatColors.closed, Modifier.weight(1f))
                    }
                    val query = queryState!!
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = remember(query) { { query.value = it } },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        placeholder = { Text(strings.searchHint) },
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        singleLine = true,
                    )
                    Row(
                        Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val filter = filterState!!
                        FilterChip(
                            selected = filter.value,
                            onClick = remember(filter) { { filter.value = !filter.value } },
                            label = { Text(strings.filterLabel) },
                        )
                    }
                    val loading = loadingState!!
                    val allRecords = allRecordsState!!
                    // The full loading view shows only while nothing has loaded yet. If allRecords
                    // already holds, say, 10 items, a reload in progress leaves the list visible.
                    if (loading.value && allRecords.value.isEmpty()) {
                        LoadingState()
                    } else {
                        val error = errorState!!
                        // An error replaces the content only when no records are loaded. With 10
                        // records already in allRecords, an error message is not shown here and
                        // the list still renders.
                        if (error.value != null && allRecords.value.isEmpty()) {
                            ErrorState(
                                error.value!!,
                                {
                                    // Retry calls reloadRecords with the same loading, error and
                                    // allRecords states that decide this branch.
                                    reloadRecords(scope!!, loading, error, repository!!, allRecords, strings)
                                },
                            )
                        } else if (records!!.isEmpty()) {
                            EmptyState(strings.emptyText)
                        } else {
                            // Gives 12dp padding on every side inside the scroll area and 6dp
                            // between items.
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                // Item rows come from recordItems, which receives the selection,
                                // the click callback, selectedRecordState, the scope and the
                                // repository needed for per-record actions.
                                recordItems(
                                    records,
                                    formatter!!,
                                    selection,
                                    onRecordClick!!,
                                    selectedRecordState!!,
                                    scope!!,
                                    repository!!,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
