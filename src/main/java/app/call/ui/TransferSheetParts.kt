package app.call.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.LocaleStrings
import app.locale.ChallengeHandler
import app.locale.SessionStore

/** A transfer target: a contact's name and number, or a dialed number under its own name. */
data class TransferCandidate(val name: String, val number: String) {
    val hasNumber get() = number.isNotBlank()

    /** [key] (trimmed, lower case) is part of the name or the number. */
    fun matches(key: String) = key in name.lowercase() || key in number
}

/** The transfer sheet's list: the candidates, and whether they are still loading. */
data class SearchState(val items: List<TransferCandidate>, val isLoading: Boolean)

/** A transfer sheet state change: kinds 4 and 6 close the confirm and the options dialog, 5 opens the dial pad. */
class SheetStateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 5) (state as MutableState<Boolean>).value = true else (state as MutableState<Any?>).value = null
    }
}

/** The transfer search field's label: the number entry text of the call texts. */
class SheetLabel(private val strings: ChallengeHandler, private val kind: Int) {
    @Composable
    operator fun invoke() = Text(strings.hintText)
}

/** The transfer sheet's fixed parts: the close buttons' text and the search icon. */
object TransferSheetSingletons {
    val dialpadCloseContent: @Composable RowScope.() -> Unit = { Text(LocaleStrings.current().cancel) }
    val listCloseContent: @Composable RowScope.() -> Unit = { Text(LocaleStrings.current().cancel) }
    val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}

/** The transfer sheet's results: a row per candidate, whose tap asks to confirm the transfer to it. */
class TransferResultsContent(
    private val items: List<TransferCandidate>,
    private val strings: SessionStore,
    private val formatter: ChallengeHandler,
    private val onQueryChange: (String) -> Unit,
    private val title: String?,
    private val onConfirm: (Any?, Any?) -> Unit,
    private val callState: MutableState<TransferCandidate?>,
    private val resultsState: MutableState<SearchState>,
    private val queryKey: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { candidate ->
            Column(Modifier.fillMaxWidth().clickable { callState.value = candidate }.padding(vertical = 8.dp)) {
                Text(candidate.name, style = MaterialTheme.typography.titleMedium)
                Text(candidate.number, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
