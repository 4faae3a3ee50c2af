/*
 * Shows the token setup screen. The typed token and the not-received flag live only in this
 * composition, while the fetched accounts go into the shared hosts flow of actions.
 * accountRowContent and the save action read those accounts from there.
 */
package account.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthActionCallbacks
import app.feature.accountRowContent
import app.lifecycle.SipCore
import kotlinx.coroutines.launch

/**
 * Adding accounts by token: the accounts the accounts API holds for the typed token go to
 * [actions]' hosts and are listed; the confirm stores them ([AuthActionCallbacks] kind 3, which
 * runs [PushRowsTask]) and [onBack] follows. A token bringing none shows the not-received text.
 */
@Composable
fun TokenForm(onBack: () -> Unit, actions: AccountActions) {
    var token by remember { mutableStateOf("") }
    // Stays false until a lookup finishes, so the not-received text never shows before the first
    // fetch.
    var notReceived by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val hosts by actions.hosts.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { FormLabels.BackFromSetupButton() }
            FormLabels.AccountByQrTokenText()
        }
        OutlinedTextField(token, { token = it }, label = { FormLabels.TokenJsonSipHint() })
        IconButton(onClick = {
            scope.launch {
                // A failed fetch falls back to an empty list. Failure and a token with no accounts
                // both clear any earlier hosts.
                actions.hosts.value = SipCore.cache.fetch(token.trim()).getOrDefault(emptyList())
                // Reads the value just written, so the flag reflects only this fetch.
                notReceived = actions.hosts.value.isEmpty()
            }
        }) { FormLabels.AddByQrOrTokenButton() }
        if (notReceived) FormLabels.NotReceivedText()
        accountRowContent(onBack, actions, currentComposer, 0)
        // hosts is the collected state, so the save button appears as soon as the coroutine writes
        // a non-empty list.
        if (hosts.isNotEmpty()) Button(onClick = { AuthActionCallbacks(3, actions)() }) { ButtonLabels.SaveButton(this) }
    }
}
