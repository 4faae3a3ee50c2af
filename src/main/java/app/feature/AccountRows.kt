package app.feature

import account.sync.AccountActions
import account.sync.AccountRow
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import p0.invokeComposable

/** The accounts of [actions], one row each (name, else SIP address); [content] runs once they are stored. */
fun accountRowContent(content: () -> Unit, actions: AccountActions, composer: Composer, changed: Int) =
    invokeComposable(composer) {
        val hosts by actions.hosts.collectAsState()
        val stored by actions.loading.collectAsState()
        LaunchedEffect(stored) { if (stored) content() }
        Column { hosts.forEach { Text(AccountRow(it, null, null).name) } }
    }
