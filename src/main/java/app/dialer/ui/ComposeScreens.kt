/*
 * Supplies Compose pieces for a contact-creation bottom sheet, a chip list, a status dropdown and
 * a single-line text field, plus two plain helpers: one renders a throwable and its causes as
 * capped stack-trace text, the other reads two numbers from free text. showDialog holds every form
 * field's state itself and hands each holder, the coroutine scope, the saving flag and both
 * callbacks to ContactFormSheet. statusPanel keeps only its menu-open flag, so the chosen status
 * lives with the caller and changes only through onMessageChange.
 */
package app.dialer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.lookup.BrandLookupRepository as Crm2ViewModel
import app.crm2.UiStrings
import app.map.ContactFormSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDialog(
    vm: Crm2ViewModel,
    onDismiss: () -> Unit,
    onCreated: (String) -> Unit,
) {
    val t = vm.strings
    val formStrings = t.createClient
    val scope = rememberCoroutineScope()

    // Each remembered holder survives recomposition but is dropped when the sheet leaves
    // composition, so opening it again starts from blank fields.
    val name = remember { mutableStateOf("") }
    val industry = remember { mutableStateOf("") }
    val phones = remember { mutableStateOf("") }
    val emails = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val postal = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val website = remember { mutableStateOf("") }
    val contactPerson = remember { mutableStateOf("") }
    // Status is the one field with a non-empty start value, "LEAD".
    val status = remember { mutableStateOf("LEAD") }
    val hsm_level= remember { mutableStateOf("") }
    // A snapshot list is used so that adding or removing an element triggers recomposition, not
    // just replacing the list.
    val createOfferFlow = remember { mutableStateListOf<String>() }
    val isSaving = remember { mutableStateOf(false) }

    val tost = remember { mutableStateOf<String?>(null) }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        ContactFormSheet(
            formStrings,
createOfferFlow, t, name, industry, phones, emails, address, postal, notes, category, website, contactPerson, status,hsm_level, tost,
            onDismiss, onCreated,scope, isSaving,vm
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun optionChips(
    all: List<String>,
    selected: List<String>,
    title: ((String) -> String)?,
    onToggle: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        for (item in all) {
            // Matching uses equality, so duplicate entries in all give duplicate chips that toggle
            // the same value.
            val isChecked = selected.contains(item)
            FilterChip(
                selected = isChecked,
                onClick = { onToggle(item) },
                label = { Text(title?.invoke(item) ?: item) }
            )
        }
    }
}

@Composable
fun statusPanel(
    message: String,
    strings: UiStrings?,
    onMessageChange: (String) -> Unit
) {
    val status = message
    val t = strings
    val onSelect = onMessageChange
    val isOpen = remember { mutableStateOf(false) }

    Box(
        contentAlignment = Alignment.Center
    ) {
        OutlinedButton(onClick = { isOpen.value = !isOpen.value }) {
            // With null strings the raw status text is shown and the menu below has no entries.
            Text(t?.statusLabel(status) ?: status)
        }

        DropdownMenu(
            expanded = isOpen.value,
            onDismissRequest = { isOpen.value = false }
        ) {
            t?.statuses?.forEach { option ->
                DropdownMenuItem(
                    text = { Text(t.statusLabel(option)) },
                    onClick = {
                        isOpen.value = false
                        onSelect(option)
                    }
                )
            }
        }
    }
}

@Composable
fun textButton(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    tag: String? = null
) {
    val baseModifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (tag != null) baseModifier.testTag(tag) else baseModifier,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

fun stackTraceToString(e: Throwable): String {
    val sb = StringBuilder()
    var totalCount = 0
    val maxTotal = 50 // Cap total lines
    val seenCauses = HashSet<Throwable>()

    var throwable: Throwable? = e
    var depth = 0
    val maxDepth = 5 // Prevent deep cause loops

    // The loop visits at most six throwables, depths 0 through 5. seenCauses.add returns false for
    // a throwable already seen, which stops a cause chain that loops back on itself.
    while (throwable != null &&
        totalCount < maxTotal &&
        depth <= maxDepth &&
        seenCauses.add(throwable)
    ) {
        // Cause headers carry only the class name and do not count toward the 50-line cap.
        if (throwable !== e) sb.appendLine("Caused by: ${throwable::class.java.name}")

        val stack = throwable.stackTrace

        for (element in stack) {
            if (totalCount >= maxTotal)
                break
            // Skipped frames do not count toward the cap.
            if (element.className.startsWith("_COROUTINE."))
                continue // skip coroutine internals

            val line = buildString {
                append("at ")
                append(element.className)
                append('.')
                append(element.methodName)
                append('(')
                append(
                    when {
                        element.isNativeMethod -> "Native Method"
                        element.fileName != null && element.lineNumber >= 0 ->
                            "${element.fileName}:${element.lineNumber}"
                        element.fileName != null -> element.fileName
                        element.lineNumber >= 0 -> "Unknown Source:${element.lineNumber}"
                        else -> "Unknown Source"
                    }
                )
                append(')')
            }

            sb.appendLine(line)
            totalCount++
        }

        throwable = throwable.cause
        depth++
    }

    // Trim trailing newlines
    return sb.toString().trimEnd('\n')
}

/**
 * Commas and spaces both split, and empty pieces are dropped. "10, 20" yields 10.0 to 20.0, "5"
 * yields null to null, "a,3" yields null to 3.0, and any parts after the second are ignored.
 */
fun parseRange(text: String): Pair<Double?, Double?> {
    val parts = text.split(",", " ")
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    if (parts.size < 2) return null to null
    return parts[0].toDoubleOrNull() to parts[1].toDoubleOrNull()
}
