/*
 * Hosts the QR or share-code sign-in inside a scaffold with a close button, and passes its state
 * to LoginScreenContent. Labels from QrLabels are mapped once into LoginStrings. The remembered
 * flags for camera readiness, code mode, PIN, progress and error are owned here and are read and
 * written by that content. The camera permission launcher writes its result into cameraReady, and
 * code sign-in goes through ShareCodeClient's exchange before its tokens reach onLogin.
 */
package app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.auth.LoginScreenContent
import app.auth.LoginStrings
import app.crm2.QrLabels
import qr.ShareCodeClient

/**
 * Sign-in with a QR or share code: the scanner, or the code (and PIN) typed. A code's tokens go
 * to [onLogin] (id, access, refresh), scanned or typed alike ([onScan] is the host's same
 * sign-in). With [pinAlwaysRequired] the PIN field shows before the server asks for it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun QrLoginScreen(
    labels: QrLabels,
    onClose: () -> Unit,
    onScan: (String, String, String) -> Unit,
    pinAlwaysRequired: Boolean,
    onLogin: (String, String, String) -> Unit,
) {
    // Rebuilt only when labels change; the loading label is the submit label with an ellipsis, so
    // "Submit" gives "Submit…".
    val strings = remember(labels) {
        LoginStrings(
            title = labels.cameraPermNeeded,
            scanLabel = labels.grantPermission,
            manualLabel = labels.enterManually,
            scanHint = labels.alignHint,
            codeTitle = labels.enterCodeTitle,
            codeLabel = labels.codeLabel,
            pinLabel = labels.pinLabel,
            submitLabel = labels.submit,
            loadingLabel = labels.submit + "…",
            backLabel = labels.useScanner,
            pinRequired = labels.pinRequired,
            invalidPin = labels.invalidPin,
            expired = labels.expired,
            notFound = labels.notFound,
            notConnected = labels.notConnected,
        )
    }
    // One client for as long as the screen stays composed; the content calls its exchange for a
    // code.
    val client = remember { ShareCodeClient() }
    // True once the camera may be used: the scanner replaces the intro.
    val cameraReady = remember { mutableStateOf(false) }
    // A refused permission sets cameraReady to false, so the intro stays.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        cameraReady.value = granted
    }
    // Code mode, PIN, progress, error, PIN visibility and code text are all remembered here, so
    // they persist while the content recomposes.
    val useCodeLogin = remember { mutableStateOf(false) }
    val pinText = remember { mutableStateOf("") }
    val codeLoginInProgress = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showPin = remember { mutableStateOf(false) }
    val codeText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // The scaffold's padding is passed to the content so that it starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(labels.title) },
                navigationIcon = {
                    IconButton(onClick = onClose, modifier = Modifier.testTag("qr-close")) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        LoginScreenContent(
            pinAlwaysRequired,
            strings,
            useCodeLogin,
            cameraReady,
            cameraPermission as ActivityResultLauncher<Any>,
            pinText,
            codeLoginInProgress,
            onLogin,
            scope,
            client::exchange,
            errorMessage,
            showPin,
            codeText,
        )(padding)
    }
}
