/*
 * Builds settings rows from one layout: SettingsSwitch puts a label that takes the remaining width
 * next to a switch, TaggedSwitch wraps it in a box with a test tag, and CallSettingsSwitches lists
 * the call switches. The lock-screen and transcription switches show values read back from the
 * settings flow. They write through a DataStore edit launched in the composition's scope, so a
 * toggle appears only once the store emits the edited snapshot. The Wi-Fi switch instead shows its
 * own remembered state, which its ContourLambda receives along with each change.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.contour.ContourLambda
import app.feature.LocaleStrings
import app.sip.BlfKey
import kotlinx.coroutines.launch

/** A labelled switch. */
@Composable
fun SettingsSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight of 1f gives the label all the width the switch leaves, so the switch stays at
        // the row's end whatever the label length.
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The lock-screen, transcription and Wi-Fi keep-alive switches: the lock-screen writers and the
 * transcription flag go to the settings store the call path reads, the Wi-Fi keep-alive through
 * its switch body (ContourLambda kind 7), which starts or stops the device keep-alive while
 * background mode is on.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CallSettingsSwitches() {
    // Taking the application context means the remembered repository, preferences and switch body
    // don't hold the activity.
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    // remember keeps one repository and flow across recompositions; a new flow on each
    // recomposition would restart collectAsState. AppSettings() is shown until the store's first
    // value arrives.
    val settings = remember { AppSettingsRepository(context).settingsFlow }.collectAsState(AppSettings()).value
    // Each writer passed in must be a suspend lambda over MutablePreferences for edit to run it.
    // The trailing Unit makes write return Unit rather than the launched Job.
    val write = { writer: Any -> scope.launch { context.appSettingsDataStore.edit(writer as suspend (MutablePreferences) -> Unit) }; Unit }
    val prefs = context.getSharedPreferences("lanmevia_device_prefs", 0)
    // The value defaults to true when the key was never written. It is read once, when this state
    // is first remembered.
    val wifi = remember { mutableStateOf(prefs.getBoolean("wifi_keep_alive_enabled", true)) }
    // The switch body gets the same wifi state the switch displays, so its changes show at once.
    // Background mode is read from the preferences only when the body is created.
    val wifiSwitch = remember { ContourLambda(context, wifi, mutableStateOf(prefs.getBoolean("background_mode_enabled", true)), 7) }
    TaggedSwitch("lock_wake_screen", "Wake the screen", settings.lockWakeScreen) { write(SetLockWakeScreen(it, null)) }
    TaggedSwitch("lock_show_caller", "Show the caller", settings.lockShowCaller) { write(SetLockShowCaller(it, null)) }
    TaggedSwitch("lock_answer_unlocked", "Answer unlocked", settings.lockAnswerUnlocked) { write(SetLockAnswerUnlocked(it, null)) }
    // Transcription writes its key directly inside the edit, without a writer object.
    TaggedSwitch("transcription_enabled", LocaleStrings.current().transcript, settings.transcriptionEnabled) { on ->
        scope.launch { context.appSettingsDataStore.edit { it[SettingsKeys.TRANSCRIPTION_ENABLED] = on } }
    }
    // This checks wifi.value, not settings.wifiKeepAliveEnabled, so the switch follows the state
    // its body sets.
    TaggedSwitch("wifi_keep_alive_enabled", "Wi-Fi keep-alive", wifi.value) { wifiSwitch(it) }
}

/**
 * The box carries the test tag because SettingsSwitch takes no modifier.
 */
@Composable
private fun TaggedSwitch(tag: String, label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Box(Modifier.testTag(tag)) { SettingsSwitch(label, checked, onCheckedChange) }

/** One BLF key: label and number; a click edits it, the button deletes it. */
@Composable
fun BlfKeyRow(key: BlfKey, onClick: () -> Unit, onDelete: () -> Unit) {
    // clickable comes before padding, so the padded area also takes the click.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("${key.label} (${key.number})", modifier = Modifier.weight(1f))
        TextButton(onClick = onDelete) { Text("\u2715") }
    }
}
