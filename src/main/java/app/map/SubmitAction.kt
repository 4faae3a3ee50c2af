package app.map

import androidx.compose.runtime.MutableState

/** Reports [value] to [onSelect], then closes the menu. */
internal fun selectAndClose(
    onSelect: (String) -> Unit,
    value: String,
    expanded: MutableState<Boolean>,
): () -> Unit = {
    onSelect(value)
    expanded.value = false
}

/** Closes the menu, then reports [value] to [onSelect]. */
internal fun closeAndSelect(
    onSelect: (String) -> Unit,
    value: String,
    expanded: MutableState<Boolean>,
): () -> Unit = {
    expanded.value = false
    onSelect(value)
}
