/*
 * Renders the call log as a scrollable list of grouped calls. It also shows a selected
 * transcript's identifier in a dialog that can copy it to the clipboard. TranscriptScreen collects
 * two flows from ContactController: the list state and the selected transcript id. Each group
 * becomes a CallLogRow whose transcript icon calls selectTranscript. A non-null transcript id then
 * brings up TranscriptTopBar, and dismissing it calls closeTranscript. All visible text comes from
 * LocalStringBundle.
 */
package app.calllog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.locale.LocalStringBundle
import app.locale.StringBundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranscriptScreen(
    viewModel: ContactController = viewModel()
) {
    // Kept as a State and read through state.value inside the list, so a new entries list
    // recomposes the rows.
    val state = viewModel.uiState.collectAsState()
    // Null means no transcript is open; any non-null value opens the dialog below.
    val transcriptId by viewModel.transcript.collectAsState()

    // remember keeps one formatter across recompositions. The pattern gives day and month, then
    // 24-hour time, with no year.
    val dateFormat = remember {
        SimpleDateFormat("dd.MM HH:mm", Locale.getDefault())
    }

    val strings: StringBundle = LocalStringBundle.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = strings.callLogTitle) }
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // summary is always null from this screen, so each row's second line shows only
                // the start time. labelFor is evaluated per group whenever the item composes.
                items(state.value.entries) { group ->
                    CallLogRow(
                        group = group,
                        dateFormat = dateFormat,
                        summary = null,
                        displayName = viewModel.labelFor(group),
                        onTranscriptClick = { viewModel.selectTranscript(group) }
                    )
                }
            }
        }
    )

    // An opened transcript is shown as a dialog over the list
    val openedTranscriptId = transcriptId
    // The local copy of the delegated value lets the compiler smart-cast it to a non-null String
    // for the call.
    if (openedTranscriptId != null) {
        TranscriptTopBar(
            transcriptId = openedTranscriptId,
            onBack = viewModel::closeTranscript
        )
    }
}

@Composable
fun TranscriptTopBar(
    transcriptId: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val strings: StringBundle = LocalStringBundle.current

    // Tapping outside the dialog and the Close button both call onBack. Copy only sets the
    // clipboard and leaves the dialog open.
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = {
            TextButton(
                onClick = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(strings.transcriptLabel, transcriptId))
                }
            ) {
                Text(text = strings.copy)
            }
        },
        dismissButton = {
            TextButton(onClick = onBack) {
                Text(text = strings.close)
            }
        },
        title = {
            Text(text = strings.transcriptLabel)
        },
        text = {
            Text(text = transcriptId)
        }
    )
}

@Composable
fun CallLogRow(
    group: CallLogGroup,
    dateFormat: SimpleDateFormat,
    summary: String?,
    displayName: String?,
    onTranscriptClick: () -> Unit
) {
    val entry = group.entry

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only exact matches on the two constants pick incoming or outgoing. Any other value,
        // including different casing such as "incoming", falls through to the missed-call icon and
        // tint.
        val directionIcon = when (entry.direction) {
            DIRECTION_INCOMING -> Icons.AutoMirrored.Filled.CallReceived to ColorUtils.CallReceivedTint
            DIRECTION_OUTGOING -> Icons.AutoMirrored.Filled.CallMade to ColorUtils.CallMadeTint
            else -> Icons.Filled.CallMissed to ColorUtils.CallMissedTint
        }

        // The icon is decorative; contentDescription is null, so accessibility services skip it.
        Icon(
            imageVector = directionIcon.first,
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp),
            tint = directionIcon.second
        )

        Column(
            modifier = Modifier.weight(1f),
            content = {
                // An explicit display name wins; otherwise the remote name, or the address when that is blank
                Text(
                    text = buildString {
                        // ifBlank also treats whitespace-only names as blank. For example, with
                        // displayName null, a remote name of "  " and a count of 3, the title
                        // becomes the remote address followed by " (3)".
                        append(displayName ?: entry.remoteDisplayName.ifBlank { entry.remoteAddress })
                        if (group.count > 1) {
                            append(" (${group.count})")
                        }
                    }
                )

                Text(
                    text = buildString {
                        // startedAtEpochMs is read as milliseconds since the epoch and formatted
                        // in the device's default time zone.
                        append(dateFormat.format(Date(entry.startedAtEpochMs)))
                        if (summary != null) {
                            append("  \u2022  ")
                            append(summary)
                        }
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        )

        // A zero or negative duration omits the duration text entirely.
        if (entry.durationSec > 0) {
            // Minutes are not folded into hours. For example, 125 seconds shows as 2:05, and 3725
            // seconds shows as 62:05.
            val mins = entry.durationSec / 60
            val secs = entry.durationSec % 60

            Text(
                text = "%d:%02d".format(mins, secs),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The clickable transcript icon appears only when the entry reports a transcript. Tapping
        // it runs onTranscriptClick, which on the screen above selects this group.
        if (entry.hasTranscript) {
            Icon(
                imageVector = TranscriptIcon.get(),
                contentDescription = LocalStringBundle.current.transcriptLabel,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable { onTranscriptClick() },
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * These values are compared case-sensitively with entry.direction in CallLogRow.
 */
private const val DIRECTION_INCOMING = "INCOMING"
private const val DIRECTION_OUTGOING = "OUTGOING"
