/*
 * Holds the BLF keys and options in state flows; each change assigns a new value instead of
 * mutating the old one, and BlfSettingsAction passes a switch's toggle to presence tracking.
 */
package app.blf.ui

import androidx.lifecycle.ViewModel
import app.blf.BlfSettings
import app.sip.BlfKey
import kotlinx.coroutines.flow.MutableStateFlow

/** The BLF settings screen's keys and options. */
class BlfViewModel : ViewModel() {
    val keys = MutableStateFlow<List<BlfKey>>(emptyList())
    val settings = MutableStateFlow(BlfSettings())

    fun setTrackLinePresence(enabled: Boolean) {
        settings.value = settings.value.copy(trackLinePresence = enabled)
    }

    fun delete(key: BlfKey) {
        // Matches by id: every key with that id is removed, and an unknown id leaves the list
        // unchanged.
        keys.value = keys.value.filterNot { it.id == key.id }
    }
}

/** BLF settings callbacks; kind 1 switches presence tracking. */
class BlfSettingsAction(private val viewModel: BlfViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (kind == 1) viewModel.setTrackLinePresence(enabled)
    }
}
