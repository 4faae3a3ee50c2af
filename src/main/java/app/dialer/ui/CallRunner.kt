package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.auth.AccountInfo
import app.call.ui.CallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts a call from a share screen. */
object CallRunner {
    /**
     * Places the call to [target] named [name] through [CallViewModel.startCall]; [onCall] gets the
     * target and whether the call was placed. The flags and [account] stay the caller's.
     */
    fun start(
        scope: CoroutineScope,
        name: MutableState<String>,
        target: MutableState<String>,
        capturing: MutableState<Boolean>,
        sharing: MutableState<Boolean>,
        account: AccountInfo,
        onCall: (Any?, Any?) -> Unit,
    ) {
        scope.launch { onCall(target.value, CallViewModel().startCall(target.value, name.value)) }
    }
}
