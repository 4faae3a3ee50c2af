/*
 * Shows a card for listing, adding, renaming and deleting the account's passkeys, plus a cached
 * vector call icon. PasskeysSection asks the CallHandler whether passkeys are supported and shows
 * nothing until that answer is true. It then loads the list again whenever the handler's revision
 * or a local reload counter changes. Every user action goes through runPasskeyAction, which shares
 * one busy flag and one error slot, so at most one operation runs and any failure message appears
 * in the card. Deletes that would leave a required list without a usable passkey for that host
 * need a second confirmation dialog.
 */
package app.dialer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.CallHandler
import app.passkeys.Passkey
import app.passkeys.PasskeyList
import app.auth.AuthMessages
import app.passkeys.PasskeyClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cache for filledCallIcon; it stays null until the first call builds the icon.
 */
private var callIcon: ImageVector? = null

@Composable
fun PasskeysSection(
    account: CallHandler,
    locale: String,
    client: PasskeyClient,
    modifier: Modifier,
) {
    // The message bundle is rebuilt only when the locale changes, not on every recomposition.
    val messages = remember(locale) { AuthMessages.forLocale(locale) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A new revision value from the handler restarts the load effect below, so changes made
    // elsewhere refresh the list.
    val revision by account.passkeyRevision.collectAsState()
    // Has three states: null while the check is pending, then true or false; only true shows the
    // card.
    val supportedState = remember { mutableStateOf<Boolean?>(null) }
    val hostState = remember { mutableStateOf("") }
    val passkeysState = remember { mutableStateOf<PasskeyList?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    // This counter is bumped after a successful local create or delete; it is a key of the load
    // effect, so each bump forces a reload.
    val reloadCountState = remember { mutableStateOf(0) }
    val busyState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val renameTargetState = remember { mutableStateOf<Passkey?>(null) }
    val deleteTargetState = remember { mutableStateOf<Passkey?>(null) }
    // Holds the passkey awaiting the second, last-passkey confirmation; it is set only from the
    // first delete dialog.
    val finalDeleteTargetState = remember { mutableStateOf<Passkey?>(null) }

    // Keyed on the handler, so a different account reruns the support check and host lookup.
    LaunchedEffect(account) {
        supportedState.value = account.isPasskeySupported()
        hostState.value = account.passkeyHost()
    }

    // Reruns whenever support, revision or the reload counter changes; a rerun cancels any load
    // still in flight.
    LaunchedEffect(supportedState.value, revision, reloadCountState.value) {
        // Skips loading while support is unknown (null) or false.
        if (supportedState.value != true) return@LaunchedEffect
        loadingState.value = true
        try {
            passkeysState.value = account.loadPasskeys()
        } catch (e: CancellationException) {
            // The card left the composition or a rerun took over: not an error to show.
            throw e
        } catch (e: Exception) {
            // A failed load keeps the previous list on screen and shows the exception message, or
            // the generic text if it has none.
            errorState.value = e.message ?: messages.genericError
        } finally {
            // Runs on success, failure and cancellation, so the spinner never stays on.
            loadingState.value = false
        }
    }

    // Both effects are declared above this return, so they keep running and can set support to
    // true even while the card is hidden.
    if (supportedState.value != true) return

    Card(modifier = modifier.fillMaxWidth().testTag("passkeys-section")) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = messages.title, style = MaterialTheme.typography.titleMedium)
            val error = errorState.value
            if (error != null) {
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (loadingState.value) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
            // A null list, before the first load completes, renders no rows.
            passkeysState.value?.passkeys.orEmpty().forEach { passkey ->
                PasskeyRow(
                    passkey,
                    messages,
                    locale,
                    hostState.value,
                    !busyState.value,
                    onRename = { renameTargetState.value = passkey },
                    onDelete = { deleteTargetState.value = passkey },
                )
            }
            TextButton(
                onClick = {
                    runPasskeyAction(scope, busyState, errorState, messages) {
                        // The counter is bumped only after createPasskey returns; if it throws,
                        // the increment is skipped and no reload happens.
                        client.createPasskey(context, account)
                        reloadCountState.value++
                    }
                },
                enabled = !busyState.value,
            ) {
                Text(messages.addPasskey)
            }
        }
    }

    val renameTarget = renameTargetState.value
    if (renameTarget != null) {
        RenamePasskeyDialog(
            passkey = renameTarget,
            messages = messages,
            onDismiss = { renameTargetState.value = null },
            onSave = { newName ->
                runPasskeyAction(scope, busyState, errorState, messages) {
                    // The dialog target is cleared only after the rename succeeds, so on failure
                    // the dialog stays open while the error shows in the card.
                    account.renamePasskey(renameTarget.id, newName)
                    renameTargetState.value = null
                }
            },
        )
    }

    val deleteTarget = deleteTargetState.value
    if (deleteTarget != null) {
        // Counts enabled passkeys whose host matches the target's host, ignoring case, within the
        // loaded list.
        val usableCount = (passkeysState.value?.passkeys ?: emptyList()).count {
            !it.disabled && it.host.equals(deleteTarget.host, ignoreCase = true)
        }
        // Deleting the last usable passkey for its host asks for a second confirmation.
        val isLastPasskey = passkeysState.value?.required == true && !deleteTarget.disabled && usableCount <= 1
        // Example: the list is required, the target is enabled, and the only other passkey for its
        // host is disabled, so usableCount is 1 and isLastPasskey is true. A disabled target or a
        // list that is not required always takes the single-dialog path.
        AlertDialog(
            onDismissRequest = { deleteTargetState.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (isLastPasskey) {
                            // The first dialog is closed before the final one opens, so the two
                            // never show together.
                            deleteTargetState.value = null
                            finalDeleteTargetState.value = deleteTarget
                        } else {
                            // Not the last usable passkey: delete right away, then close and
                            // reload only if the delete succeeds.
                            runPasskeyAction(scope, busyState, errorState, messages) {
                                account.deletePasskey(deleteTarget.id)
                                deleteTargetState.value = null
                                reloadCountState.value++
                            }
                        }
                    },
                    enabled = !busyState.value,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Text(messages.delete)
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteTargetState.value = null }) {
                    Text(messages.cancel)
                }
            },
            title = { Text(AuthMessages.format(messages.deleteTitle, "name" to deleteTarget.name)) },
            text = { Text(messages.deleteText) },
        )
    }

    val finalDeleteTarget = finalDeleteTargetState.value
    if (finalDeleteTarget != null) {
        AlertDialog(
            onDismissRequest = { finalDeleteTargetState.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        runPasskeyAction(scope, busyState, errorState, messages) {
                            // The final confirmation deletes directly; on failure the dialog stays
                            // open and the error is shown in the card.
                            account.deletePasskey(finalDeleteTarget.id)
                            finalDeleteTargetState.value = null
                            reloadCountState.value++
                        }
                    },
                    enabled = !busyState.value,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Text(messages.delete)
                }
            },
            dismissButton = {
                TextButton(onClick = { finalDeleteTargetState.value = null }) {
                    Text(messages.cancel)
                }
            },
            title = { Text(messages.lastPasskeyTitle) },
            text = { Text(messages.lastPasskeyText) },
        )
    }
}

/**
 * Runs one suspend passkey action on the given scope while holding the shared busy flag. Any
 * exception it throws becomes the error text, and the flag is reset however the action ends.
 */
fun runPasskeyAction(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    messages: AuthMessages,
    action: suspend () -> Unit,
) {
    // Only one passkey operation runs at a time.
    if (busyState.value) return
    // Set before launching, so a second tap arriving before the coroutine starts is already
    // rejected by the check above.
    busyState.value = true
    // Clears the previous error so that only the outcome of this action is shown.
    errorState.value = null
    scope.launch {
        try {
            action()
        } catch (e: Exception) {
            // Falls back to the generic message when the exception has no message.
            errorState.value = e.message ?: messages.genericError
        } finally {
            // Re-enables the buttons after success or failure alike.
            busyState.value = false
        }
    }
}

/**
 * Edits a passkey name with a validated field and passes the trimmed name to onSave.
 */
@Composable
fun RenamePasskeyDialog(
    passkey: Passkey,
    messages: AuthMessages,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // Keyed on the passkey id, so opening the dialog for another passkey resets the field to that
    // passkey's name.
    val nameState = remember(passkey.id) { mutableStateOf(passkey.name) }
    val trimmedName = nameState.value.trim()
    // Checks run on the trimmed text. Example: "  Work  " trims to "Work", length 4, which is
    // valid; all spaces trims to length 0, which is required; 65 visible characters exceed the 64
    // limit.
    val nameError = if (trimmedName.length == 0) {
        messages.nameRequired
    } else if (trimmedName.length > 64) {
        messages.nameTooLong
    } else {
        null
    }
    // Save is enabled only for a valid name that differs from the current one after trimming, so
    // re-saving the same name is impossible.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSave(trimmedName) },
                enabled = nameError == null && trimmedName != passkey.name,
            ) {
                Text(messages.save)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(messages.cancel)
            }
        },
        title = { Text(messages.renameTitle) },
        text = {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = { Text(messages.nameLabel) },
                isError = nameError != null,
                supportingText = nameError?.let { { Text(it) } },
                singleLine = true,
            )
        },
    )
}

/**
 * Shows one passkey with its detail line, a disabled notice, and rename and delete buttons. The
 * enabled flag comes from the section's busy state.
 */
@Composable
fun PasskeyRow(
    passkey: Passkey,
    messages: AuthMessages,
    locale: String,
    host: String,
    enabled: Boolean,
    onRename: () -> Unit,
    onDelete: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().testTag("passkeys-row")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, since the name text beside it carries the meaning.
            Icon(Icons.Filled.Key, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(
                text = passkey.name,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Always holds at least one entry, because last use adds either a date or the never-used
        // text.
        val details = buildList {
            val createdAt = passkey.createdAt
            // A non-positive timestamp is treated as unknown, and the created entry is left out.
            if (createdAt > 0L) {
                add(AuthMessages.format(messages.created, "date" to AuthMessages.formatDate(createdAt, locale)))
            }
            val lastUsedAt = passkey.lastUsedAt
            add(
                if (lastUsedAt != null) {
                    AuthMessages.format(messages.lastUsed, "date" to AuthMessages.formatDate(lastUsedAt, locale))
                } else {
                    messages.neverUsed
                }
            )
            val provider = passkey.provider
            if (provider != null) {
                add(provider)
            }
            if (passkey.backedUp) {
                add(messages.backedUp)
            }
            // Mention the passkey's host only when it differs from the current one.
            if (host.length > 0) {
                val passkeyHost = passkey.host
                if (passkeyHost.length > 0 && !passkeyHost.equals(host, ignoreCase = true)) {
                    add(AuthMessages.format(messages.otherHost, "host" to passkeyHost))
                }
            }
        }
        // Entries are joined with a middle dot between spaces.
        Text(
            text = details.joinToString(" \u00b7 "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (passkey.disabled) {
            Text(
                text = "${messages.disabledTitle}. ${messages.disabledHint}",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Disabled passkeys offer only delete, not rename.
            if (!passkey.disabled) {
                TextButton(
                    onClick = onRename,
                    modifier = Modifier.testTag("passkeys-rename-button"),
                    enabled = enabled,
                ) {
                    Text(messages.rename)
                }
            }
            TextButton(
                onClick = onDelete,
                modifier = Modifier.testTag("passkeys-delete-button"),
                enabled = enabled,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            ) {
                Text(messages.delete)
            }
        }
    }
}

/**
 * Returns the cached icon, or builds it once with the material icon builder and stores it in
 * callIcon for later calls.
 */
fun filledCallIcon(): ImageVector {
    callIcon?.let { return it }
    return materialIcon(name = "Filled.Call") {
        // A single filled path whose coordinates lie in the material icon viewport.
        materialPath {
            moveTo(20.01f, 15.38f)
            curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
            curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
            lineToRelative(-1.57f, 1.97f)
            curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
            lineToRelative(1.95f, -1.66f)
            curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
            curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
            curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            horizontalLineTo(4.19f)
            curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
            curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
            curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
            verticalLineToRelative(-3.45f)
            curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            // Closes the outline so the shape fills as one solid region.
            close()
        }
    }.also { callIcon = it }
}
