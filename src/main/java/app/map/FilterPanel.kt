/*
 * Two composable bodies draw forms from state holders that the caller owns: a lookup filter panel
 * and a card for editing one field. Neither keeps state of its own: chips and text fields write
 * straight into the given MutableState objects. Each button gets a handler object (LookupSubmit or
 * SaveFieldAction) built from those same holders. While the loading or saving flag is set, the
 * button is disabled and a spinner replaces its label.
 */
package app.map

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.crm.EditableField
import app.crm2.FieldStrings
import app.crm2.LookupStrings
import app.forms.SaveFieldAction
import app.lookup.BrandLookupRepository
import app.lookup.LookupType
import app.ui.theme.ErrorText
import app.ui.theme.HintText
import app.ui.theme.MutedText
import kotlinx.coroutines.CoroutineScope

/** Scaffold body of the lookup screen: choice chips, query field, type chips and the submit button. */
@Composable
internal fun FilterPanel(
    pad: PaddingValues,
    scope: CoroutineScope,
    strings: LookupStrings,
    repository: BrandLookupRepository,
    context: Context,
    firstChoice: MutableState<Boolean>,
    query: MutableState<String>,
    lookupType: MutableState<LookupType>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    // Padding by pad comes before verticalScroll, so the scaffold insets stay fixed outside the
    // scrolling area, while the inner 16.dp padding scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(pad)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(strings.description, color = MutedText, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(16.dp))
        Text(strings.choiceTitle, style = MaterialTheme.typography.labelLarge)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The click lambda is remembered without keys, so it keeps writing to the holder seen
            // on first composition; the same firstChoice holder must be passed on every
            // recomposition.
            FilterChip(
                selected = firstChoice.value,
                onClick = remember { { firstChoice.value = true } },
                label = { Text(strings.firstChoiceLabel) },
            )
            Spacer(Modifier.width(8.dp))
            // Selection is the negation of the first chip, so exactly one of the two chips shows
            // as selected at any time.
            FilterChip(
                selected = !firstChoice.value,
                onClick = remember { { firstChoice.value = false } },
                label = { Text(strings.secondChoiceLabel) },
            )
        }
        Spacer(Modifier.height(12.dp))
        // As with the chips, the remembered onValueChange stays bound to the first query holder it
        // captured.
        TextField(
            value = query.value,
            onValueChange = remember { { query.value = it } },
            modifier = Modifier.width(160.dp),
            label = { Text(strings.queryLabel) },
            singleLine = true,
        )
        Spacer(Modifier.height(12.dp))
        Text(strings.typeTitle, style = MaterialTheme.typography.labelLarge)
        Row {
            // One chip is drawn per LookupType entry, and the chip whose entry equals
            // lookupType.value is selected.
            LookupType.entries.forEach { type ->
                FilterChip(
                    selected = lookupType.value == type,
                    onClick = remember(type) { { lookupType.value = type } },
                    label = { Text(type.label) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        // The value is copied into a local because a MutableState property cannot be smart-cast to
        // non-null.
        val errorMessage = error.value
        if (errorMessage != null) {
            Spacer(Modifier.height(12.dp))
            Text(errorMessage, color = ErrorText)
        }
        Spacer(Modifier.height(20.dp))
        // A new LookupSubmit is built on each recomposition; disabling the button while loading is
        // true blocks a second submit before the first ends.
        Button(
            onClick = LookupSubmit(scope, strings, repository, context, query, loading, error, firstChoice, lookupType),
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value,
        ) {
            if (loading.value) {
                CircularProgressIndicator(Modifier.size(20.dp))
            } else {
                Text(strings.submit)
            }
        }
    }
}

/** Card body for editing one field; saving needs a non-blank input and no save in progress. */
@Composable
internal fun EditableFieldCardContent(
    field: EditableField,
    hint: String?,
    input: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
    scope: CoroutineScope,
    repository: BrandLookupRepository,
    strings: FieldStrings,
    onSaved: (String) -> Unit,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(field.label, fontWeight = FontWeight.SemiBold)
        Text(field.description, color = MutedText, style = MaterialTheme.typography.bodySmall)
        // The hint row is left out entirely when hint is null.
        if (hint != null) {
            Text(formatHint(hint), color = HintText, style = MaterialTheme.typography.labelSmall)
        }
        Spacer(Modifier.height(8.dp))
        // Multiline fields start at three visible lines and may wrap; other fields are kept to one
        // line.
        TextField(
            value = input.value,
            onValueChange = remember { { input.value = it } },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(field.label) },
            singleLine = !field.multiline,
            minLines = if (field.multiline) 3 else 1,
        )
        // The local copy allows the null check to smart-cast, as in FilterPanel.
        val errorMessage = error.value
        if (errorMessage != null) {
            Text(errorMessage, color = ErrorText, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        // The button stays disabled for blank input, so "  " cannot be saved, and it stays
        // disabled while saving.value is true, which blocks a repeat save.
        Button(
            onClick = SaveFieldAction(scope, saving, error, repository, field, strings, onSaved, input),
            enabled = !saving.value && input.value.isNotBlank(),
        ) {
            if (saving.value) {
                CircularProgressIndicator(Modifier.size(20.dp))
            } else {
                Text(strings.save)
            }
        }
    }
}
