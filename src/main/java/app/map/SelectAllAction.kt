package app.map

import androidx.compose.runtime.MutableState
import app.call.ui.DialTarget

/** Selects the "ALL" filter and closes the menu. */
internal fun selectAllAndClose(
    onFilter: (String) -> Unit,
    expanded: MutableState<Boolean>,
): () -> Unit = {
    onFilter("ALL")
    expanded.value = false
}

/** Dials the trimmed text of [input]. */
internal fun dialInput(
    onDial: (DialTarget) -> Unit,
    input: MutableState<String>,
): () -> Unit = {
    onDial(DialTarget(input.value.trim(), true))
}
