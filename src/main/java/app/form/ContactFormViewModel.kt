package app.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.CallController
import app.lifecycle.SipCore
import app.sip.SipAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The dial form: the number or address typed ([firstName]), the id of the account picked to call from
 * ([phone]; null: the first stored one, see [repository]) and the call controller that dials.
 */
class ContactFormViewModel : ViewModel() {
    val firstName = MutableStateFlow("")
    val phone = MutableStateFlow<Long?>(null)
    val repository = Accounts(SipCore.getClient().accounts.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()))
    val controller: CallController = SipCore.callController()

    /** The stored accounts. */
    class Accounts(val accounts: StateFlow<List<SipAccount>>)
}
