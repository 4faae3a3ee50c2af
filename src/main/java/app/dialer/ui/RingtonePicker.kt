/*
 * Shows the account's ringtone URI and lets the user change it through the system ringtone picker,
 * started as an activity for result; the picked URI comes back as a string through onSelected.
 */
package app.dialer.ui

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * The account's ringtone: the chosen URI (empty: the system default) and a button opening the
 * system ringtone picker, whose choice goes to [onSelected] ("" for the default or none).
 */
@Composable
fun RingtonePicker(selected: String?, onSelected: (String) -> Unit) {
    // Only RESULT_OK reaches onSelected; backing out of the picker leaves the selection as it was.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The untyped getParcelableExtra is deprecated on newer Android releases but still
            // returns the extra there.
            @Suppress("DEPRECATION")
            val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            onSelected(uri?.toString() ?: "")
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(selected?.takeIf { it.isNotBlank() } ?: "—")
        // Passing the current URI lets the picker mark it as chosen; a null or blank selection
        // passes no existing URI.
        TextButton(onClick = {
            launcher.launch(
                Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, selected?.takeIf { it.isNotBlank() }?.let(Uri::parse)),
            )
        }) { Text("Выбрать") }
    }
}
