/*
 * Keeps the chosen chip id in Compose state, so readers of state recompose when select runs.
 */
package app.filter

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Holds which filter chip is chosen. */
class FilterViewModel : ViewModel() {
    private val _state = mutableStateOf(FilterState())
    val state: State<FilterState> get() = _state

    fun select(option: FilterOption) {
        _state.value = FilterState(option.id)
    }
}
