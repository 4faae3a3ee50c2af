package app.calllog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls2.CallLogEntity
import app.lifecycle.SipCore
import app.sip.Contact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the call log screen lists: the grouped rows and the local contacts whose names label them. */
data class CallLogUiState(val entries: List<CallLogGroup> = emptyList(), val contacts: List<Contact> = emptyList())

/**
 * The call log screen's model: the `call_log` rows ([SipCore.callLog]) grouped, labelled by local contact, and the
 * transcript ([SipCore.history]) of the group opened.
 */
class ContactController : ViewModel() {
    val uiState: StateFlow<CallLogUiState> =
        combine(SipCore.callLog.dao.observeAll(), SipCore.contacts.contactsFlow()) { rows, contacts -> CallLogUiState(group(rows), contacts) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CallLogUiState())

    /** The opened transcript's text; null while none is open. */
    val transcript = MutableStateFlow<String?>(null)

    /** The name of the local contact whose number is the user part of the group's address. */
    fun labelFor(group: CallLogGroup): String? {
        val user = group.entry.remoteAddress.removePrefix("sip:").substringBefore('@')
        return uiState.value.contacts.firstOrNull { it.number == user || it.secondaryNumber == user }?.name
    }

    fun selectTranscript(group: CallLogGroup) {
        val entry = group.entry
        viewModelScope.launch {
            transcript.value = SipCore.history.dao.findAfter(entry.accountId, entry.remoteAddress, entry.startedAtEpochMs)?.text
        }
    }

    fun closeTranscript() {
        transcript.value = null
    }

    /** The contact list's filter; its "All" chip clears it. */
    val filterState = MutableStateFlow(contacts.ContactFilterState())

    fun clearFilter() {
        filterState.value = contacts.ContactFilterState()
    }

    private fun group(rows: List<CallLogEntity>): List<CallLogGroup> {
        val groups = ArrayList<CallLogGroup>()
        for (row in rows) {
            val last = groups.lastOrNull()?.entry
            if (last != null && last.remoteAddress == row.remoteAddress && last.direction == row.direction && last.accountId == row.accountId) {
                groups[groups.size - 1] = groups.last().copy(count = groups.last().count + 1)
            } else {
                groups.add(CallLogGroup(row, 1))
            }
        }
        return groups
    }
}
