/*
 * Renders the account list from the flows of a CloudSaveViewModel and sends user actions either to
 * that view model or to the caller. AccountScreen reads the accounts and the current error, then
 * draws an error dialog, a Scaffold with two floating buttons and a lazy list of AccountCard rows.
 * Tapping a card calls selectAccount and Delete calls removeAccount on the view model. Edit, Add
 * and Token go to the caller's callbacks.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import account.sync.AccountRow
import account.sync.CloudSaveViewModel

/**
 * Account list: shows the accounts of [syncVm], an error dialog while it reports an error,
 * and buttons to add an account or to add one by token.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    onAddAccount: () -> Unit,
    onAddByToken: () -> Unit,
    onEditAccount: (AccountRow) -> Unit,
    syncVm: CloudSaveViewModel = viewModel(),
) {
    // Through the delegate, each new list the flow emits recomposes this screen and rebuilds the
    // rows.
    val accounts by syncVm.accounts.collectAsState()
    // Reading into a local val lets the non-null check below smart-cast error for Text(error)
    // inside the lambda.
    val error = syncVm.error.collectAsState().value
    // The dialog stays on screen as long as error is non-null. Both the outside-tap dismiss and OK
    // call dismissError.
    if (error != null) {
        AlertDialog(
            onDismissRequest = { syncVm.dismissError() },
            confirmButton = {
                TextButton(onClick = { syncVm.dismissError() }) { Text("OK") }
            },
            title = { Text("Error") },
            text = { Text(error) },
        )
    }
    // The dialog is emitted before the Scaffold but opens in its own window, so it appears over
    // the list.
    Scaffold(
        topBar = { TopAppBar(title = { Text("Accounts") }) },
        floatingActionButton = {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The Column stacks the buttons with Token above Add, both aligned to the end edge
                // and 12 dp apart.
                FloatingActionButton(onClick = onAddByToken) { Text("Token") }
                FloatingActionButton(onClick = onAddAccount) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row's lambdas capture their own account, so a tap acts on exactly the row that
            // was tapped.
            items(accounts) { account ->
                AccountCard(
                    account = account,
                    onClick = { syncVm.selectAccount(account) },
                    onEdit = { onEditAccount(account) },
                    onDelete = { syncVm.removeAccount(account) },
                )
            }
        }
    }
}

/** One full-width card of the account list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountCard(
    account: AccountRow,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    // Tapping anywhere on the card selects the account. The Edit and Delete buttons handle their
    // own taps.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width the two buttons leave, which pushes the
            // buttons to the end of the row.
            Text(account.name, modifier = Modifier.weight(1f))
            TextButton(onClick = onEdit) { Text("Edit") }
            TextButton(onClick = onDelete) { Text("Delete") }
        }
    }
}
