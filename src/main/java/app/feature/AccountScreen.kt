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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import account.sync.AccountRow
import account.sync.AccountSaveTask
import account.sync.AccountViewModel
import account.sync.CloudSaveViewModel
import account.sync.DelayedAction
import account.sync.ResetStateLambda
import account.sync.SipAccountSettingsScreen
import app.data.AccountExtra
import kotlinx.coroutines.launch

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
    // Collected as state, so the list recomposes whenever the view model publishes a new account
    // list.
    val accounts by syncVm.accounts.collectAsState()
    // Read once per composition; a non-null message keeps the dialog up until dismissError clears
    // it.
    val error = syncVm.error.collectAsState().value
    if (error != null) {
        // Both an outside tap and OK go through dismissError, so the dialog never hides while the
        // view model still holds the error.
        AlertDialog(
            onDismissRequest = { syncVm.dismissError() },
            confirmButton = {
                TextButton(onClick = { syncVm.dismissError() }) { Text("OK") }
            },
            title = { Text("Error") },
            text = { Text(error) },
        )
    }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Accounts") }) },
        floatingActionButton = {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Column order puts the token button above the add button; both align to the end
                // edge.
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
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Centring vertically keeps a wrapped name and the buttons on one middle line.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the name all width the buttons leave, pushing Edit and Delete to
            // the end of the row.
            Text(account.name, modifier = Modifier.weight(1f))
            TextButton(onClick = onEdit) { Text("Edit") }
            TextButton(onClick = onDelete) { Text("Delete") }
        }
    }
}

/** The account list, and the editor of the account opened from it (0: a new one). */
@Composable
fun AccountsTab() {
    var editing by remember { mutableStateOf<Long?>(null) }
    val accountId = editing
    if (accountId == null) {
        AccountScreen(onAddAccount = { editing = 0L }, onAddByToken = {}, onEditAccount = { editing = it.account.id })
    } else {
        val vm: AccountViewModel = viewModel(key = "account-$accountId") { AccountViewModel(accountId) }
        AccountEditScreen({ editing = null }, vm)
    }
}

/** The editor as its restart lambda (account.sync.ContentRenderer kind 0) calls it. */
fun syncPendingAccounts(onBack: () -> Any?, accountId: Long, vm: AccountViewModel, composer: Composer, changed: Int) {
    (@Composable { AccountEditScreen({ onBack() }, vm) } as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * The account editor: the sections of [vm]'s account, and a save that stores it on this device or,
 * with cloud sync on, in the cloud after the live test; a failed test offers saving anyway.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountEditScreen(onBack: () -> Unit, vm: AccountViewModel) {
    val account = vm.accountFlow.collectAsState()
    val ui = vm.uiStateFlow.collectAsState()
    val save = { force: Boolean ->
        val state = vm.uiState.value
        vm.viewModelScope.launch {
            if (state.enabled || state.existingRemote != null) {
                AccountSaveTask(vm, state.existingRemote, vm.accountState.value, force, onBack).run()
            } else {
                DelayedAction(vm, vm.accountState.value, onBack).run()
            }
        }
    }
    ui.value.testFailure?.let { failure ->
        AlertDialog(
            onDismissRequest = ResetStateLambda(vm, 1),
            confirmButton = { TextButton(onClick = { save(true) }) { Text("Сохранить всё равно") } },
            dismissButton = { TextButton(onClick = ResetStateLambda(vm, 1)) { Text("Отмена") } },
            title = { Text("Проверка не пройдена") },
            text = { Text(failure.summary) },
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("SIP-учётка") },
                navigationIcon = { TextButton(onClick = onBack) { Text("Назад") } },
                actions = { TextButton(onClick = { save(false) }, enabled = !ui.value.busy) { Text("Сохранить") } },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SipAccountSettingsScreen(ui, vm, 2)()
            for (section in listOf(3, 4, 5, 6, 7, 8, 9, 10)) SipAccountSettingsScreen(account, vm, section)()
            BlfKeys(vm)
            for (section in listOf(0, 1)) SipAccountSettingsScreen(account, vm, section)()
        }
    }
}

/**
 * The account's BLF keys: each key with its removal, and a dialog adding one. Changes stay in [vm]
 * until the account is saved, which stores the keys under it and deletes the removed ones.
 */
@Composable
private fun BlfKeys(vm: AccountViewModel) {
    val keys = vm.rows.collectAsState().value
    var adding by remember { mutableStateOf(false) }
    Text("BLF — мониторинг линий")
    for (key in keys) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(key.label.ifBlank { key.number } + " · " + key.number, modifier = Modifier.weight(1f))
            TextButton(onClick = {
                if (key.id != 0L) vm.pendingIds.add(key.id)
                vm.rowsState.value = vm.rowsState.value - key
            }) { Text("Удалить") }
        }
    }
    TextButton(onClick = { adding = true }) { Text("Добавить BLF-клавишу") }
    if (adding) {
        var number by remember { mutableStateOf("") }
        var label by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { adding = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.rowsState.value = keys + AccountExtra(keys.size, 0, vm.accountId, number.trim(), label.trim())
                    adding = false
                }, enabled = number.isNotBlank()) { Text("Сохранить") }
            },
            dismissButton = { TextButton(onClick = { adding = false }) { Text("Отмена") } },
            title = { Text("Новая BLF-клавиша") },
            text = {
                Column {
                    CheckboxGroup.textField("Номер / линия (напр. 101 или sip:101@dom)", number) { number = it }
                    CheckboxGroup.textField("Название клавиши (напр. «Приёмная»)", label) { label = it }
                }
            },
        )
    }
}
