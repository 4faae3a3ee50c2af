/*
 * Draws the login screens, the confirm button and date entry of a date picker, the bottom
 * navigation bar, and the BLF key settings and save button, all from one class whose variant
 * number picks the branch. Four untyped slots hold the captured values. Each secondary constructor
 * fixes a variant and puts its arguments into the slots in its own order, and invoke casts them
 * back, so a slot's type depends on the variant. Constructor argument order and the casts in the
 * matching branch must change together.
 */
@file:Suppress("UNCHECKED_CAST")

package app.login.ui

import Z.*
import Z.d0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions.DatePickerAction
import app.actions.KeySaveAction
import app.auth.AuthState
import app.sip.BlfKey
import app.blf.BlfSettings
import app.blf.actions.BlfKeyAction
import app.blf.ui.BlfComposables
import app.blf.ui.BlfSettingsAction
import app.blf.ui.BlfViewModel
import app.common.MutableStateAction
import app.common.NavigationBarItemsLambda
import app.qr.QrAction
import app.crm2.QrLabels
import app.screens.HomeContent
import app.screens.LoginScreen
import app.screens.MfaScreen
import app.screens.QrLoginScreen
import app.screens.SessionHeader
import app.settings.BlfKeyRow
import app.settings.SettingsSwitch
import app.crm2.UiStrings
import app.text.StringsTextLambda
import com.lanmevia.crm.MainActivity
import n0.D1_2
import n0.F2_2
import n0.c1_2
import n0.e0_2
import n0.d

/**
 * Composable content for several screens; [variant] selects which one is drawn
 * from the captured values.
 */
class LoginScreenLambda(
    private val third: Any?,
    private val first: Any?,
    private val second: Any?,
    private val fourth: Any?,
    private val variant: Int,
) {
    /**
     * Builds variant 1: auth state into the third slot, activity into the first, login into the
     * second and the QR flag into the fourth.
     */
    constructor(
        activity: MainActivity,
        login: MutableState<String>,
        authState: MutableState<AuthState>,
        showQrScanner: MutableState<Boolean>,
    ) : this(authState, activity, login, showQrScanner, 1)

    /**
     * Builds variant 5. The save callback goes third, the key first, the number second and the
     * name fourth.
     */
    constructor(
        onSave: (BlfKey) -> Unit,
        key: BlfKey,
        name: MutableState<String>,
        number: MutableState<*>,
    ) : this(onSave, key, number, name, 5)

    /**
     * Builds variant 3 with strings third, route first, controller second and the selected item
     * fourth.
     */
    constructor(
        route: String,
        selectedItem: MutableState<*>,
        navController: NavHostController,
        strings: UiStrings,
    ) : this(strings, route, navController, selectedItem, 3)

    /**
     * Builds variant 7, which the else branch draws. The third slot is filled from d0_2, not from
     * a parameter, and only the nullness of the leading and trailing slots is read there.
     */
    constructor(
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        content: @Composable () -> Unit,
    ) : this(d0_2.a, leading, trailing, content, 7)

    /**
     * Builds variant 2 with strings third, picker state first, callback second and the dialog flag
     * fourth.
     */
    constructor(
        state: DatePickerState,
        onDateSelected: (Long?) -> Unit,
        showDialog: MutableState<*>,
        strings: UiStrings,
    ) : this(strings, state, onDateSelected, showDialog, 2)

    /**
     * Builds variant 4 with the view model third, the key list first, settings second and the
     * dialog state fourth.
     */
    constructor(
        settings: MutableState<BlfSettings>,
        viewModel: BlfViewModel,
        keys: MutableState<List<BlfKey>>,
        dialogState: MutableState<*>,
    ) : this(viewModel, keys, settings, dialogState, 4)

    @Composable
    operator fun invoke() {
        when (variant) {
            // Login form.
            0 -> {
                // Reading the value here subscribes this branch, so a change of login recomposes
                // the form with the new text.
                val login = (second as State<String>).value
                val activity = first as MainActivity
                val signIn = activity.viewModel::signIn
                val showQrScanner = fourth as MutableState<Boolean>
                // Remembered without keys, so one action is kept for this position and holds the
                // first flag it was given.
                val onQrClick = remember { QrAction(13, showQrScanner) }
                LoginScreen(
                    third as UiStrings,
                    login,
                    signIn,
                    onQrClick,
                    { requestPasskey(activity) },
                    activity.viewModel::signInWithPasskey,
                    activity.viewModel.passkeyLabel,
                )
            }

            // Screen chosen by the authentication state, rebuilt whenever the login changes.
            1 -> {
                val login = second as State<String>
                // Everything remembered inside this block, such as the QR close action, is dropped
                // and rebuilt when the login string changes.
                key(login.value) {
                    val activity = first as MainActivity
                    val strings = activity.viewModel.strings
                    // The screen depends on enum ordinals: 0 shows a spinner, 1 shows the QR
                    // scanner or the MFA step, 2 shows the home content, and any later constant
                    // draws nothing. Reordering AuthState's constants therefore changes which
                    // screen appears.
                    when ((third as State<AuthState>).value.ordinal) {
                        0 -> {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }

                        1 -> {
                            val showQrScanner = fourth as MutableState<Boolean>
                            if (showQrScanner.value) {
                                val qr = strings.qr
                                // The labels are copied from the fifteen components of the QR
                                // strings in declaration order. Reordering either type shifts the
                                // labels.
                                val labels =
                                    QrLabels(
                                        qr.component1(),
                                        qr.component2(),
                                        qr.component3(),
                                        qr.component4(),
                                        qr.component5(),
                                        qr.component6(),
                                        qr.component7(),
                                        qr.component8(),
                                        qr.component9(),
                                        qr.component10(),
                                        qr.component11(),
                                        qr.component12(),
                                        qr.component13(),
                                        qr.component14(),
                                        qr.component15(),
                                    )
                                val onClose = remember { QrAction(12, showQrScanner) }
                                // The same signInWithQrCode reference is passed in two argument
                                // positions.
                                QrLoginScreen(
                                    labels,
                                    onClose,
                                    activity.viewModel::signInWithQrCode,
                                    false,
                                    activity.viewModel::signInWithQrCode,
                                )
                            } else {
                                val viewModel = activity.viewModel
                                MfaScreen(
                                    viewModel.mfaState,
                                    login.value,
                                    activity.viewModel::confirmMfa,
                                    viewModel.totpStrings,
                                ) {
                                    // Nests the variant-0 login form inside the MFA screen. It is
                                    // built with the primary constructor, so its slot order must
                                    // match the casts in branch 0.
                                    LoginScreenLambda(
                                        strings,
                                        activity,
                                        login,
                                        showQrScanner,
                                        0,
                                    )()
                                }
                            }
                        }

                        2 -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                SessionHeader(activity.viewModel)
                                HomeContent(
                                    activity.viewModel.homeState,
                                    login.value,
                                    null,
                                    null,
                                    PaddingValues(start = 16.dp, end = 16.dp, bottom = 96.dp),
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Confirm button of the date picker dialog.
            2 -> {
                val state = first as DatePickerState
                val onDateSelected = second as (Long?) -> Unit
                // A new action is created only when the picker state or the callback changes. The
                // dialog flag in the fourth slot is not a key, so the first one captured stays.
                val onClick =
                    remember(state, onDateSelected) {
                        DatePickerAction(state, onDateSelected, fourth as MutableState<*>, 3)
                    }
                val strings = third as UiStrings
                TextButton(onClick = onClick) {
                    StringsTextLambda(strings, 4)(this)
                }
            }

            // Bottom navigation bar.
            3 -> {
                val navController = second as NavHostController
                val strings = third as UiStrings
                val route = first as String
                val selectedItem = fourth as MutableState<*>
                NavigationBar {
                    // The items are drawn in the bar's row scope, which is passed on as this.
                    NavigationBarItemsLambda(route, selectedItem, navController, strings)(this)
                }
            }

            // BLF settings: presence switch, key list and add button.
            4 -> {
                val settings = (second as State<BlfSettings>).value
                val viewModel = third as BlfViewModel
                // The switch shows trackLinePresence from the current settings and reports toggles
                // through a variant-1 settings action.
                SettingsSwitch(
                    "\u041e\u0442\u0441\u043b\u0435\u0436\u0438\u0432\u0430\u0442\u044c \u043f\u0440\u0438\u0441\u0443\u0442\u0441\u0442\u0432\u0438\u0435 \u043b\u0438\u043d\u0438\u0439",
                    settings.trackLinePresence,
                    BlfSettingsAction(viewModel, 1),
                )
                val dialogState = fourth as MutableState<*>
                for (blfKey in (first as State<List<BlfKey>>).value) {
                    // Remembered per position in the loop and keyed on the key itself, so a
                    // different key at a position gets a fresh action. The second action on the
                    // next line is rebuilt on every recomposition.
                    val onClick = remember(blfKey) { BlfKeyAction(blfKey, 4, dialogState) }
                    BlfKeyRow(blfKey, onClick, BlfKeyAction(viewModel, 5, blfKey))
                }
                // Remembered without keys, so it keeps the dialog state passed on first
                // composition.
                val onAdd = remember { MutableStateAction(20, dialogState) }
                Button(
                    onClick = onAdd,
                    modifier = Modifier.fillMaxWidth(),
                    content = BlfComposables.addKeyButtonContent,
                )
                Text(
                    "\u041a\u043b\u0430\u0432\u0438\u0448\u0438 \u0441 \u0438\u043c\u0435\u043d\u0430\u043c\u0438. \u0421\u0442\u0430\u0442\u0443\u0441\u044b (\u00ab\u043b\u0430\u043c\u043f\u044b\u00bb) \u0432\u0438\u0434\u043d\u044b \u043d\u0430 \u0432\u043a\u043b\u0430\u0434\u043a\u0435 BLF \u0438 \u0432 \u0434\u0430\u0439\u043b\u0435\u0440\u0435.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // Save button of the BLF key dialog, enabled once a name is entered.
            5 -> {
                val onSave = third as (BlfKey) -> Unit
                val blfKey = first as BlfKey
                val name = fourth as MutableState<String>
                val onClick =
                    remember(onSave, blfKey) {
                        // The number state from the second slot is passed fourth. The name is not
                        // a key, so the action keeps its first name reference.
                        KeySaveAction(onSave, blfKey, name, second as MutableState<*>, 4)
                    }
                // A blank name such as an empty string or spaces disables saving. Any visible
                // character, for example "A", enables it.
                TextButton(
                    onClick = onClick,
                    enabled = !name.value.isBlank(),
                    content = BlfComposables.saveButtonContent,
                )
            }

            // Date entry content of the date picker.
            6 -> {
                val state = third as DatePickerState
                val selection = state.selectedDateMillis
                val month = state.d.value.e
                val mode = state.displayMode
                // Both handlers are remembered per picker state, so a new state object gets new
                // handlers.
                val onSelectionChange = remember(state) { c1_2(state, 1) }
                val onMonthChange = remember(state) { c1_2(state, 2) }
                D1_2.k(
                    selection,
                    month,
                    mode,
                    onSelectionChange,
                    onMonthChange,
                    first as e0_2,
                    state.yearRange,
                    second as DatePickerFormatter,
                    state.selectableDates,
                    fourth as DatePickerColors,
                )
            }

            // Content padded on the sides that have a leading or trailing slot.
            else -> {
                // Any variant outside 0 to 6 reaches this branch. The padding only depends on
                // which slots are non-null: with a leading slot and no trailing one, the start
                // gets F2_2.b and the end gets 0 dp.
                Box(
                    modifier =
                        (third as d0_2).a(Modifier, true).padding(
                            start = if (first != null) F2_2.b else 0.dp,
                            end = if (second != null) F2_2.b else 0.dp,
                        ),
                ) {
                    (fourth as @Composable () -> Unit)()
                }
            }
        }
    }
}
