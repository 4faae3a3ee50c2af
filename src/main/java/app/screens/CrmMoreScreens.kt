/*
 * Builds three CRM screens that take their labels from the repository's string table and act
 * through the repository. The More list shows a link for each listed route that the navigation
 * graph holds. The profile screen loads the e-mail and share list once, edits the list locally and
 * sends it only on save; it also hosts the passkeys section. The settings screen switches the
 * interface language app-wide, stores the code and applies it to the repository again. It also
 * lists one editable card for each API key with its last rotation value, which is reloaded after
 * each rotation.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.CallHandler
import app.auth.LambdaDispatcher
import app.crm.ApiKeyDefinitions
import app.dialer.ui.PasskeysSection
import app.feature.LocaleUtil
import app.passkeys.PasskeyClient
import app.settings.SettingsViewModel
import auth.AuthRepository
import app.crm.ApiKeyEntry
import app.crm.crmDataStore
import app.crm2.LanguageOptions
import app.data.Holder
import app.lookup.BrandLookupRepository
import app.map.EditableFieldCardContent
import kotlinx.coroutines.launch

/** The "More" list: the CRM routes off the bottom bar, those whose route the graph holds. */
@Composable
fun CrmMoreScreen(navController: NavHostController, crm: BrandLookupRepository) {
    // Labels are read from the repository's string table each time this composes.
    val nav = crm.strings.nav
    // Each triple is route, label and test tag; the board label comes from boardText rather than
    // from the nav table.
    val items = listOf(
        Triple("businessCards", nav.businessCards, "more-business-cards"),
        Triple("profile", nav.profile, "more-profile"),
        Triple("settings", nav.settings, "more-settings"),
        Triple("board", app.live.boardText(0), "more-board"),
    )
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A route with no node in the graph is skipped, so navigate is never given a destination
        // the host lacks; without a board destination, for example, only three rows appear.
        for ((route, label, tag) in items.filter { navController.graph.findNode(it.first) != null }) {
            Text(label, Modifier.fillMaxWidth().testTag(tag).clickable { navController.navigate(route) })
        }
    }
}

/** The profile: its e-mail and the addresses it is shared with, saved to the server. */
@Composable
fun CrmProfileScreen(crm: BrandLookupRepository) {
    val labels = crm.strings.profile
    // The e-mail stays empty until the profile loads; it is only shown, never edited here.
    val email = remember { mutableStateOf("") }
    // A snapshot list, so adding or removing an address recomposes the rows.
    val shareWith = remember { mutableStateListOf<String>() }
    val input = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition; a null profile leaves both fields empty.
        // Loaded addresses are appended, so any typed in before the load ends stay in front of
        // them.
        crm.loadProfile()?.let { email.value = it.email.orEmpty(); shareWith.addAll(it.shareWith) }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(labels.title, style = MaterialTheme.typography.titleLarge)
        Text(labels.emailLabel + ": " + email.value, Modifier.testTag("profile-email"))
        Text(labels.shareWithLabel, style = MaterialTheme.typography.titleMedium)
        Text(labels.shareWithHint, style = MaterialTheme.typography.bodySmall)
        for (address in shareWith) {
            Row(Modifier.testTag("profile-shared")) {
                Text(address, Modifier.weight(1f))
                // Removes the first equal address; the add button keeps the list free of
                // duplicates, so it is the only one.
                TextButton(onClick = { shareWith.remove(address) }) { Text(labels.removeTip) }
            }
        }
        OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth().testTag("profile-share-input"), label = { Text(labels.addEmail) })
        TextButton(onClick = {
            val address = input.value.trim()
            if (address.isNotEmpty() && address !in shareWith) shareWith.add(address)
            input.value = ""
        }, modifier = Modifier.testTag("profile-add")) { Text(labels.addEmail) }
        // Sends a copy of the current list; the saved message shows only when the call returns
        // non-null, and a failed save leaves the local list as edited.
        Button(onClick = {
            scope.launch { if (crm.shareProfile(shareWith.toList()) != null) crm.showMessage(labels.saved) }
        }, modifier = Modifier.testTag("profile-save")) { Text(labels.save) }
        // The account's passkeys: list, add, rename, delete.
        val context = LocalContext.current
        // Built once while this screen stays composed, on the application context rather than the
        // activity.
        val account = remember { CallHandler(AuthRepository(context.applicationContext)) }
        // Passkey labels follow the chosen interface language, or the default locale's language
        // when none is chosen.
        PasskeysSection(account, crm.interfaceLanguage ?: LocaleUtil.languageOf(LocaleUtil.defaultLocale()), remember { PasskeyClient() }, Modifier)
    }
}

/** The CRM settings: the interface language (stored as `interface_language`) and the API keys' rotation. */
@Composable
fun CrmSettingsScreen(crm: BrandLookupRepository) {
    val labels = crm.strings.settings
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Maps each API key field to the value the server reports for its rotation; it is empty until
    // the first load.
    val rotated = remember { mutableStateOf(emptyMap<String, String>()) }
    val settings = viewModel<SettingsViewModel>()
    LaunchedEffect(Unit) { rotated.value = crm.loadSecrets() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(labels.title, style = MaterialTheme.typography.titleLarge)
        Text(labels.language, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (code in LanguageOptions.languageCodes) {
                // A chip is selected when the repository's table is the very instance for its
                // code, compared by identity and not by content.
                FilterChip(
                    selected = crm.strings === BrandLookupRepository.tableFor(code as String),
                    onClick = {
                        LambdaDispatcher(settings, 13, code)() // the app-wide switch (LanguageChange)
                        scope.launch {
                            // The code is written before Holder reads the language back, because
                            // edit returns only after the change is persisted; the repository then
                            // applies what was read.
                            context.crmDataStore.edit { it[stringPreferencesKey("interface_language")] = code }
                            crm.applyInterfaceLanguage(Holder(context).readInterfaceLanguage())
                        }
                    },
                    label = { Text(LanguageOptions.languageNames[code] as String) },
                    modifier = Modifier.testTag("language-$code"),
                )
            }
        }
        Text(labels.keysTitle, style = MaterialTheme.typography.titleMedium)
        Text(labels.keysHint, style = MaterialTheme.typography.bodySmall)
        // Only the ApiKeyEntry items among the definitions get a card.
        for (entry in ApiKeyDefinitions.apiKeyDefinitions.filterIsInstance<ApiKeyEntry>()) {
            // Each card keeps its own input, error and saving state, held by its position in the
            // loop.
            val input = remember { mutableStateOf("") }
            val error = remember { mutableStateOf<String?>(null) }
            val saving = remember { mutableStateOf(false) }
            // A field missing from the map passes null. The trailing block runs after a rotation:
            // it shows the message and reloads the map so the card shows the new value.
            EditableFieldCardContent(entry, rotated.value[entry.field], input, error, saving, scope, crm, labels) {
                crm.showMessage(labels.rotated)
                scope.launch { rotated.value = crm.loadSecrets() }
            }
        }
        // The call settings switches close the list, below the key cards.
        app.settings.CallSettingsSwitches()
    }
}
