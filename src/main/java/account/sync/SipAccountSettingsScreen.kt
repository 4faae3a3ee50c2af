/*
 * Builds the SIP account settings UI in Compose: a tab that switches between the account list, a
 * token form and the account editor, the editor with its save flow and verification-failure
 * dialog, and the per-section content and BLF key list shown inside it. Editing state lives in an
 * AccountViewModel whose flows are collected into State values. The section controls read those
 * values and hand each change to a handler object built from the view model and a numeric index.
 * BLF key edits stay in the view model's lists until a save, which runs in the view model's scope.
 */
package account.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.AccountExtra
import app.feature.AccountScreen
import kotlinx.coroutines.launch
import p0.invokeComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dialer.ui.RingtonePicker
import app.feature.CheckboxGroup
import app.feature.syncPendingAccounts
import app.sip.*
import model.Account2
import model.DtmfMode
import model.MediaEncryption
import model.NatPolicy
import model.Transport

/** The section as SyncSettingsContent names it. */
internal typealias SettingsSection = SipAccountSettingsScreen

// Content of one account settings section, selected by sectionIndex.
internal class SipAccountSettingsScreen(
    private val settingsState: State<*>,
    private val callbacks: AccountViewModel,
    private val sectionIndex: Int
) : (Any?, Composer, Int) -> Unit {

    /** The section as a card's content ([app.feature.Checkbox]). */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) { this() }

    /**
     * Reads settingsState.value afresh in every branch, so the composition tracks the state and
     * redraws when it changes. Section 2 casts it to CloudSaveState and every other section casts
     * it to Account2. The caller must therefore pass the matching state for the section index, or
     * the cast throws ClassCastException.
     */
    @Composable
    operator fun invoke() {
        // Each index maps to one fixed group of controls. For example, 3 gives the identity and
        // password fields and 7 gives media security and codecs. Any index outside 0 to 9,
        // negative ones included, falls to the auto-answer group.
        when (sectionIndex) {
            0 -> {
                Text("Голосовая почта (MWI)", style = MaterialTheme.typography.titleSmall)
                // The index passed with callbacks is all that tells two handlers apart here.
                // StateUpdateHandler takes 0 and 2 to 29 across the sections, and
                // CallbackForwarder takes 0 to 5 in sections 7 to 10, so reusing an index would
                // send a control to another control's handler.
                CheckboxGroup.checkbox(
                    label = "Индикация сообщений (Message Waiting)",
                    checked = (settingsState.value as Account2).mwiEnabled,
                    onChecked = StateUpdateHandler(callbacks, 2)
                )
                // The mailbox field and its hint appear only while MWI is on; this code does not
                // clear mailboxId when the box is turned off.
                if ((settingsState.value as Account2).mwiEnabled) {
                    CheckboxGroup.textField(
                        label = "Ящик (Mailbox ID)",
                        value = (settingsState.value as Account2).mailboxId,
                        onChange = StateUpdateHandler(callbacks, 3)
                    )
                    Text(
                        "Номер/адрес ящика голосовой почты. Приложение подпишется на message-summary и покажет число новых сообщений. Пусто — подписки нет.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            1 -> {
                CheckboxGroup.checkbox(
                    label = "Системный экран звонка (Telecom)",
                    checked = (settingsState.value as Account2).telecomScreen,
                    onChecked = StateUpdateHandler(callbacks, 4)
                )
                CheckboxGroup.checkbox(
                    label = "Учётка включена",
                    checked = (settingsState.value as Account2).accountingEnabled,
                    onChecked = StateUpdateHandler(callbacks, 5)
                )
            }
            2 -> {
                // Section 2 reads the cloud save state instead of the account.
                val UIState = settingsState.value as CloudSaveState
                // The box shows as checked when sync is enabled or the account already has a
                // remote copy. An account stored remotely therefore stays checked even while
                // enabled is false.
                CheckboxGroup.checkbox(
                    label = "На все устройства (через Nubexa)",
                    checked = UIState.enabled || UIState.existingRemote != null,
                    onChecked = StateUpdateHandler(callbacks, 0)
                )
                // This uses the same condition as the checkbox, so the hint shows exactly when the
                // box appears checked.
                if ((settingsState.value as CloudSaveState).enabled || (settingsState.value as CloudSaveState).existingRemote != null) {
                    Text(
                        "Учётка сохранится на сервере Nubexa с живой проверкой регистрации и сама появится на всех ваших устройствах.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A null error shows nothing; a non-null one is printed in the error colour.
                val error = (settingsState.value as CloudSaveState).error
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                val busyState = settingsState.value as CloudSaveState
                // While busy is set, a progress line is added below the other texts.
                if (busyState.busy) {
                    Text(
                        "Сохранение и живая проверка…",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            3 -> {
                CheckboxGroup.textField(
                    label = "Имя для отображения",
                    value = (settingsState.value as Account2).displayName,
                    onChange = StateUpdateHandler(callbacks, 6)
                )
                CheckboxGroup.textField(
                    label = "Пользователь (SIP)",
                    value = (settingsState.value as Account2).sipUser,
                    onChange = StateUpdateHandler(callbacks, 7)
                )
                CheckboxGroup.textField(
                    label = "Домен / SIP-сервер",
                    value = (settingsState.value as Account2).domain,
                    onChange = StateUpdateHandler(callbacks, 8)
                )
                CheckboxGroup.checkbox(
                    label = "Отдельный Auth ID (Use Auth ID)",
                    checked = (settingsState.value as Account2).useAuthId,
                    onChecked = StateUpdateHandler(callbacks, 9)
                )
                // The Authentication ID field shows only while useAuthId is set; unchecking hides
                // it but does not clear authId here.
                if ((settingsState.value as Account2).useAuthId) {
                    CheckboxGroup.textField(
                        label = "Authentication ID",
                        value = (settingsState.value as Account2).authId,
                        onChange = StateUpdateHandler(callbacks, 10)
                    )
                }
                // isSecret is passed for the two password fields only: this one and the TURN
                // password in section 6.
                CheckboxGroup.textField(
                    label = "Пароль",
                    value = (settingsState.value as Account2).password,
                    isSecret = true,
                    onChange = StateUpdateHandler(callbacks, 11)
                )
            }
            4 -> {
                // Options come from Transport.entries in declaration order, and each is labelled
                // with its constant name through EnumLabelMapper.
                CheckboxGroup.dropdown(
                    label = "Транспорт",
                    options = Transport.entries,
                    selected = (settingsState.value as Account2).transport,
                    labelOf = EnumLabelMapper.transportLabel,
                    onSelected = StateUpdateHandler(callbacks, 12)
                )
                CheckboxGroup.textField(
                    label = "Outbound proxy (host, опц.)",
                    value = (settingsState.value as Account2).outboundProxy,
                    onChange = StateUpdateHandler(callbacks, 13)
                )
                // proxyPort is passed straight through; according to the label, 0 stands for the
                // default port.
                CheckboxGroup.numberField(
                    label = "Порт прокси (0 = по умолч.)",
                    value = (settingsState.value as Account2).proxyPort,
                    onChange = StateUpdateHandler(callbacks, 14)
                )
                CheckboxGroup.checkbox(
                    label = "Маршрутизировать через proxy",
                    checked = (settingsState.value as Account2).routeThroughProxy,
                    onChecked = StateUpdateHandler(callbacks, 15)
                )
                CheckboxGroup.checkbox(
                    label = "Авто-подбор транспорта (TLS→TCP→UDP)",
                    checked = (settingsState.value as Account2).autoTransport,
                    onChecked = StateUpdateHandler(callbacks, 16)
                )
            }
            5 -> {
                CheckboxGroup.checkbox(
                    label = "Регистрировать",
                    checked = (settingsState.value as Account2).registered,
                    onChecked = StateUpdateHandler(callbacks, 17)
                )
                // The calls-without-registration box and its hint appear only when registration is
                // off. Turning registration back on hides them without changing
                // callsWithoutRegistration.
                if (!(settingsState.value as Account2).registered) {
                    CheckboxGroup.checkbox(
                        label = "Звонки без регистрации",
                        checked = (settingsState.value as Account2).callsWithoutRegistration,
                        onChecked = StateUpdateHandler(callbacks, 18)
                    )
                    Text(
                        "Учётка не регистрируется. Разрешите, чтобы её можно было выбрать для исходящих (INVITE идёт напрямую через прокси).",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                CheckboxGroup.numberField(
                    label = "Expires, сек",
                    value = (settingsState.value as Account2).expires,
                    onChange = StateUpdateHandler(callbacks, 19)
                )
                CheckboxGroup.numberField(
                    label = "NAT keep-alive, сек (0 = выкл)",
                    value = (settingsState.value as Account2).natKeepAlive,
                    onChange = StateUpdateHandler(callbacks, 20)
                )
            }
            6 -> {
                // The NAT policy dropdown follows the same pattern as the transport one, with
                // NatPolicy.entries and the matching shared label mapper.
                CheckboxGroup.dropdown(
                    label = "Политика NAT",
                    options = NatPolicy.entries,
                    selected = (settingsState.value as Account2).natPolicy,
                    labelOf = EnumLabelMapper.natPolicyLabel,
                    onSelected = StateUpdateHandler(callbacks, 21)
                )
                CheckboxGroup.textField(
                    label = "STUN-сервер",
                    value = (settingsState.value as Account2).stunServer,
                    onChange = StateUpdateHandler(callbacks, 22)
                )
                CheckboxGroup.textField(
                    label = "TURN-сервер",
                    value = (settingsState.value as Account2).turnServer,
                    onChange = StateUpdateHandler(callbacks, 23)
                )
                CheckboxGroup.textField(
                    label = "TURN логин",
                    value = (settingsState.value as Account2).turnLogin,
                    onChange = StateUpdateHandler(callbacks, 24)
                )
                CheckboxGroup.textField(
                    label = "TURN пароль",
                    value = (settingsState.value as Account2).turnPassword,
                    isSecret = true,
                    onChange = StateUpdateHandler(callbacks, 25)
                )
            }
            7 -> {
                CheckboxGroup.dropdown(
                    label = "Шифрование медиа",
                    options = MediaEncryption.entries,
                    selected = (settingsState.value as Account2).mediaEncryption,
                    labelOf = EnumLabelMapper.mediaEncryptionLabel,
                    onSelected = StateUpdateHandler(callbacks, 26)
                )
                CheckboxGroup.checkbox(
                    label = "Шифрование обязательно",
                    checked = (settingsState.value as Account2).encryptionRequired,
                    onChecked = StateUpdateHandler(callbacks, 27)
                )
                CheckboxGroup.checkbox(
                    label = "Проверять TLS-сертификат сервера",
                    checked = (settingsState.value as Account2).verifyTlsServer,
                    onChecked = StateUpdateHandler(callbacks, 28)
                )
                CheckboxGroup.checkbox(
                    label = "AVPF (RTCP feedback)",
                    checked = (settingsState.value as Account2).avpf,
                    onChecked = StateUpdateHandler(callbacks, 29)
                )
                // From here on, changes go to CallbackForwarder instead of StateUpdateHandler,
                // with its own index range starting at 0.
                CheckboxGroup.dropdown(
                    label = "DTMF",
                    options = DtmfMode.entries,
                    selected = (settingsState.value as Account2).dtmf,
                    labelOf = EnumLabelMapper.dtmfLabel,
                    onSelected = CallbackForwarder(callbacks, 0)
                )
                // The codec list is shown as one string joined by commas without spaces; for
                // example, codecs opus and PCMU display as "opus,PCMU".
                CheckboxGroup.textField(
                    label = "Кодеки (через запятую)",
                    value = (settingsState.value as Account2).codecs.joinToString(","),
                    onChange = CallbackForwarder(callbacks, 1)
                )
            }
            8 -> {
                CheckboxGroup.checkbox(
                    label = "Разрешить видео",
                    checked = (settingsState.value as Account2).allowVideo,
                    onChecked = CallbackForwarder(callbacks, 2)
                )
                Text(
                    "Включает видеокодеки и авто-приём видео. В звонке видео поднимается кнопкой (двусторонняя связь).",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            9 -> {
                RingtonePicker(
                    selected = (settingsState.value as Account2).ringtone,
                    onSelected = CallbackForwarder(callbacks, 3)
                )
                Text(
                    "Используется, если у контакта звонящего нет своего рингтона. Пусто — системный по умолчанию.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            else -> {
                CheckboxGroup.checkbox(
                    label = "Автоматически принимать входящие",
                    checked = (settingsState.value as Account2).autoAnswer,
                    onChecked = CallbackForwarder(callbacks, 4)
                )
                CheckboxGroup.numberField(
                    label = "Задержка автоответа, сек",
                    value = (settingsState.value as Account2).autoAnswerDelay,
                    onChange = CallbackForwarder(callbacks, 5)
                )
            }
        }
    }
}

/** The account list, the editor of the account opened from it (0: a new one) and the add-by-token form. */
@Composable
fun AccountsTab() {
    // editing holds the id of the account being edited, 0 for a new account, or null while the
    // list shows.
    var editing by remember { mutableStateOf<Long?>(null) }
    // Each opening gets its own view model, so a second new account starts empty and an edit reloads.
    var opened by remember { mutableStateOf(0) }
    var byToken by remember { mutableStateOf(false) }
    val accountId = editing
    // byToken is checked first, so the token form wins whatever editing holds; it is only set from
    // the list, where editing is null.
    if (byToken) {
        // The key includes opened, so each visit to the form gets a fresh view model from the
        // default factory.
        TokenForm({ byToken = false }, viewModel(key = "token-$opened"))
    } else if (accountId == null) {
        // For example, two successive adds set opened to 1 and then 2, giving the keys account-0-1
        // and account-0-2.
        AccountScreen(onAddAccount = { opened++; editing = 0L }, onAddByToken = { opened++; byToken = true }, onEditAccount = { opened++; editing = it.account.id })
    } else {
        // The factory lambda runs only when no view model exists under this key, and it hands the
        // id (0 for a new account) to AccountViewModel.
        val vm: AccountViewModel = viewModel(key = "account-$accountId-$opened") { AccountViewModel(accountId) }
        // The close callback clears editing, which returns the tab to the account list.
        syncPendingAccounts({ editing = null }, accountId, vm, currentComposer, 0)
    }
}

/**
 * The account editor: the sections of [vm]'s account, and a save that stores it on this device or,
 * with cloud sync on, in the cloud after the live test; a failed test offers saving anyway.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountEditScreen(onBack: () -> Unit, vm: AccountViewModel) {
    // collectAsState subscribes while the screen is composed, so each emission of the account,
    // UI-state or rows flow recomposes the content that reads it.
    val account = vm.accountFlow.collectAsState()
    val ui = vm.uiStateFlow.collectAsState()
    // The states are the runtime's mutable ones; SyncSettingsContent takes them as such.
    val keys = vm.rows.collectAsState()
    // The BLF add dialog's open flag is held here, above the section content, and starts as false.
    val adding = remember { mutableStateOf<Any?>(false) }
    // save reads vm.uiState.value at click time rather than the collected ui State. It launches in
    // viewModelScope, so the save keeps running if the screen leaves composition.
    val save = {
        val state = vm.uiState.value
        vm.viewModelScope.launch {
            // With sync enabled or a remote copy present, the account goes through AccountSaveTask
            // with the remote record and false. Otherwise it goes through DelayedAction. Both get
            // the current account value and onBack.
            if (state.enabled || state.existingRemote != null) {
                AccountSaveTask(vm, state.existingRemote, vm.accountState.value, false, onBack).run()
            } else {
                DelayedAction(vm, vm.accountState.value, onBack).run()
            }
        }
    }
    // The dialog shows whenever the UI state holds a testFailure and displays its summary.
    // Dismissing it goes through ResetStateLambda with index 1.
    ui.value.testFailure?.let { failure ->
        AlertDialog(
            onDismissRequest = ResetStateLambda(vm, 1),
            confirmButton = x0.b_2.c(-1, ScreenContentLambda(vm, onBack, 0), currentComposer) as @Composable () -> Unit,
            dismissButton = x0.b_2.c(-2, HeaderLambda(vm, 0), currentComposer) as @Composable () -> Unit,
            title = { FormLabels.VerificationFailedText() },
            text = { Text(failure.summary) },
        )
    }
    // The floating button ignores taps while ui.value.busy is true, so a running save is not
    // started again by repeated taps.
    Scaffold(
        topBar = x0.b_2.c(-3, ScreenContentLambda(vm, onBack, 1), currentComposer) as @Composable () -> Unit,
        floatingActionButton = { FloatingActionButton(onClick = { if (!ui.value.busy) save() }) { FormLabels.SaveLabel() } },
    ) { padding ->
        SyncSettingsContent(ui as MutableState<Any?>, vm, account as MutableState<Any?>, keys as MutableState<Any?>, adding)
            .invoke(padding, currentComposer, 0)
    }
}

/**
 * The account's BLF keys: each key with its removal, and a dialog adding one. Changes stay in [vm]
 * until the account is saved, which stores the keys under it and deletes the removed ones.
 */
@Composable
internal fun BlfKeys(vm: AccountViewModel, keyState: State<*>, addingState: MutableState<Any?>) {
    // keyState must hold a List<AccountExtra>. The cast is unchecked, so a list with other element
    // types fails only when an element is used.
    @Suppress("UNCHECKED_CAST")
    val keys = keyState.value as List<AccountExtra>
    // The caller's state holds Any?, which is why the check below compares with true instead of
    // testing a Boolean.
    var adding by addingState
    for (key in keys) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank label falls back to the number; for example, label "" with number 101 shows
            // "101 · 101".
            Text(key.label.ifBlank { key.number } + " · " + key.number, modifier = Modifier.weight(1f))
            // A non-zero id marks a stored key, so it is queued in pendingIds for deletion on
            // save. A zero id is only dropped from the list, and minus removes the first element
            // equal to key.
            TextButton(onClick = {
                if (key.id != 0L) vm.pendingIds.add(key.id)
                vm.rowsState.value = vm.rowsState.value - key
            }) { Text("Удалить") }
        }
    }
    TextButton(onClick = { adding = true }) { ButtonLabels.AddBlfKeyButton(this) }
    if (adding == true) {
        // number and label are remembered inside the if, so closing the dialog discards them and
        // the next opening starts empty.
        var number by remember { mutableStateOf("") }
        var label by remember { mutableStateOf("") }
        // Confirm is enabled only for a non-blank number. It appends an AccountExtra built from
        // the current list size, a zero, the account id and the trimmed number and label, and it
        // closes the dialog.
        AlertDialog(
            onDismissRequest = { adding = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.rowsState.value = keys + AccountExtra(keys.size, 0, vm.accountId, number.trim(), label.trim())
                    adding = false
                }, enabled = number.isNotBlank()) { ButtonLabels.SaveButton(this) }
            },
            dismissButton = { TextButton(onClick = { adding = false }) { ButtonLabels.CancelActionButton(this) } },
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
