package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm.Item
import app.data.RecordRepository
import app.text.RecordFormatter
import app.text.RecordsStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The results screen's reload: the printed flyers into [records], [loading] set meanwhile; [error] is cleared (loadTags gives an empty list on failure). */
internal fun reloadRecords(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: RecordRepository,
    records: MutableState<List<Any?>>,
    strings: RecordsStrings,
) {
    loading.value = true
    error.value = null
    scope.launch {
        records.value = repository.loadTags()
        loading.value = false
    }
}

/** The results screen's rows: each flyer's lines; a tap selects it and hands it to [onClick]. */
internal fun LazyListScope.recordItems(
    records: List<Any?>,
    formatter: RecordFormatter,
    selection: Any?,
    onClick: (Any?) -> Unit,
    selected: MutableState<Any?>,
    scope: CoroutineScope,
    repository: RecordRepository,
) {
    items(records.filterIsInstance<Item>()) { record ->
        Card(Modifier.fillMaxWidth().clickable { selected.value = record; onClick(record) }) {
            Column(Modifier.padding(12.dp)) {
                Text(formatter.title(record), style = MaterialTheme.typography.bodyLarge)
                Text(formatter.subtitle(record), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
