package app.input

import androidx.compose.runtime.MutableState

/** A text field's change: the typed text goes into [state]. */
class ValueSetter(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** A text field's submit: [onSubmit] gets the text of [state]. */
class ValueSubmitter(
    private val onSubmit: (String) -> Unit,
    private val state: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onSubmit(state.value)
}
