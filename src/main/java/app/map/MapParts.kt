package app.map

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm2.UiStrings
import p0.invokeComposable

/** The map's callbacks handed an item's id (a marker's, a saved place's). */
typealias ItemClickHandler = (Any?) -> Any?

/** Stores the text it is handed in [state] (kinds 16, 24, 25). */
class StateSetter(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/** The search button's icon (kind 4): a spinner while [busy] holds true, else "Search venues nearby". */
class ToggleIcon(private val strings: UiStrings, private val busy: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (busy.value == true) CircularProgressIndicator(Modifier.size(20.dp))
        else Icon(Icons.Filled.Search, strings.map.searchNearby)
    }
}
