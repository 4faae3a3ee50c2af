package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.crm.CrmApiClient
import app.crm.CrmRepository
import app.crm2.BusinessCardScreen
import app.data.Holder
import androidx.compose.runtime.LaunchedEffect
import app.dialer.ui.LeadListScreen
import app.dialer.ui.LeadMapScreen
import app.login.ui.LoginScreenLambda
import app.map.PipelineScreen
import app.map.ClientDetailScreen
import app.map.CodesScreen
import app.map.FlyerScreen
import app.map.FlyersScreen
import app.lookup.BrandLookupRepository
import auth.AuthRepository
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.calllog.TranscriptScreen
import app.calls3.DialerScreen
import app.calls3.HomeTab
import app.feature.AccountScreen
import account.sync.AccountsTab
import com.lanmevia.crm.MainViewModel
import kotlinx.coroutines.flow.StateFlow

/** What home shows of the signed-in session. */
data class HomeState(val email: String = "", val brandName: String = "")

/** The header above home: who is signed in, and signing out. */
@Composable
fun SessionHeader(viewModel: MainViewModel) {
    val home = collectState(viewModel.homeState).value
    Column(
        modifier = Modifier.padding(16.dp).testTag("session-header"),
        horizontalAlignment = Alignment.End,
    ) {
        Text(home.email, style = MaterialTheme.typography.labelLarge)
        Button(onClick = viewModel::signOut, modifier = Modifier.testTag("sign-out")) {
            Text(viewModel.strings.nav.signOut)
        }
    }
}

/**
 * Home of the signed-in user: the brand and the login, and the CRM's bottom bar (LoginScreenLambda's
 * bar) leading to the client list. The CRM's own graph (CallbackAdapter kind 4) is not built yet:
 * only home, the clients and the pipeline routes stand here.
 */
@Composable
fun HomeContent(
    homeState: StateFlow<HomeState>,
    login: String,
    header: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
) {
    val home = collectState(homeState).value
    val context = LocalContext.current
    val crm = viewModel { BrandLookupRepository(CrmApiClient(AuthRepository(context.applicationContext))) }
    remember(crm) { crm.repository = CrmRepository(context.applicationContext) }
    val navController = rememberNavController()
    LaunchedEffect(crm) { crm.applyInterfaceLanguage(Holder(context.applicationContext).readInterfaceLanguage()) }
    LaunchedEffect(crm) { crm.navigation.collect { navController.navigate(it) { launchSingleTop = true } } }
    val route = navController.currentBackStackEntryAsState().value?.destination?.route ?: "home"
    val selectedItem = remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        NavHost(navController, "home", Modifier.weight(1f).padding(top = 120.dp)) {
            composable("home") {
                Column(
                    modifier = Modifier.fillMaxSize().padding(contentPadding).testTag("home"),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    header?.invoke()
                    Text(home.brandName, style = MaterialTheme.typography.headlineSmall)
                    Text(login, style = MaterialTheme.typography.bodyLarge)
                    footer?.invoke()
                    HomeTabs()
                }
            }
            composable("clients") { LeadListScreen.Content(crm, { navController.navigate("client/$it") }, currentComposer, 0) }
            composable("client/{id}") { ClientDetailScreen(crm, it.arguments?.getString("id").orEmpty(), navController::popBackStack) }
            composable("pipeline") { PipelineScreen(crm) {} }
            composable("more") { CrmMoreScreen(navController, crm) }
            composable("businessCards") { BusinessCardScreen("more").Content(crm) }
            composable("profile") { CrmProfileScreen(crm) }
            composable("settings") { CrmSettingsScreen(crm) }
            composable("map") { LeadMapScreen.Content(crm, {}, currentComposer, 0) }
            composable("flyers") { FlyersScreen(crm) }
            composable("flyer") { FlyerScreen(crm) }
            composable("codes") { CodesScreen(crm) }
        }
        LoginScreenLambda(route, selectedItem, navController, crm.strings)()
    }
}

/** The phone's tabs ([HomeTab]) in a navigation bar: the dialer, the call log and the account list. */
@Composable
fun ColumnScope.HomeTabs() {
    var tab by rememberSaveable { mutableStateOf(HomeTab.DIALER) }
    NavigationBar {
        for (entry in HomeTab.entries) {
            NavigationBarItem(
                selected = entry == tab,
                onClick = { tab = entry },
                icon = {},
                label = { Text(entry.name) },
                modifier = Modifier.testTag("home-tab-" + entry.name.lowercase()),
            )
        }
    }
    Box(Modifier.weight(1f).fillMaxWidth()) {
        when (tab) {
            HomeTab.DIALER -> DialerScreen()
            HomeTab.CALLLOG -> TranscriptScreen()
            HomeTab.ACCOUNTS -> AccountsTab() // the list, whose add and edit open the editor
        }
    }
}
