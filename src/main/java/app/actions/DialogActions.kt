package app.actions

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import app.sip.BlfKey

/** The date picker's confirm: hands over the picked date and closes the dialog. */
class DatePickerAction(
    private val state: DatePickerState,
    private val onDateSelected: (Long?) -> Unit,
    private val showDialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        onDateSelected(state.selectedDateMillis)
        (showDialog as MutableState<Any?>).value = false
    }
}

/** The BLF key dialog's save: the key with the typed name and number. */
class KeySaveAction(
    private val onSave: (BlfKey) -> Unit,
    private val key: BlfKey,
    private val name: MutableState<String>,
    private val number: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSave(key.copy(label = name.value.trim(), number = number.value.toString().trim()))
    }
}
