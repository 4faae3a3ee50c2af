package app.calllog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.PhoneNumberNormalizer
import app.calls2.CallLogEntity
import app.lifecycle.SipCore
import app.sip.Contact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * What the call log screen lists: the grouped rows and the local contacts whose names label them; the account
 * filter, the accounts and their labels are what app.map.LazyItemContent2 reads (nothing sets them yet).
 */
data class CallLogUiState(
    val entries: List<CallLogGroup> = emptyList(),
    val contacts: List<Contact> = emptyList(),
    val selectedAccount: Long? = null,
    val accounts: List<Long> = emptyList(),
    val accountLabels: Map<Long, String> = emptyMap(),
) {
    /** The local contacts' names by normalized number. */
    val contactNames: Map<String, String>
        get() = contacts.associate { (PhoneNumberNormalizer.normalize(it.number) ?: it.number) to it.name }
}

/** The same state and model under the names app.map.LazyItemContent2 gives them. */
typealias CallLogState = CallLogUiState
typealias CallLogViewModel = ContactController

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
