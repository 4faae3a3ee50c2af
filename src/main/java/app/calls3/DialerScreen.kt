/*
 * Shows a one-line field with the phone keyboard and a dial button that hands the trimmed text to
 * the call controller. The text is kept in saveable state, so it survives configuration changes
 * such as rotation. The button is enabled only while the text contains a non-blank character.
 */
package app.calls3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.lifecycle.SipCore
import app.locale.LocalStringBundle

/** The home DIALER tab: a number or SIP address and the dial button, which places the call through the call controller. */
@Composable
fun DialerScreen() {
    // Labels come from the composition's string bundle, so they follow whatever bundle an ancestor
    // provides.
    val strings = LocalStringBundle.current
    var number by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = number,
            onValueChange = { number = it },
            label = { Text(strings.hintText) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth().testTag("dialer-number"),
        )
        // Input "  100 " enables the button and dials "100". Whitespace-only input keeps the
        // button disabled, so dialNumber never receives an empty string from here.
        Button(onClick = { SipCore.callController().dialNumber(number.trim(), null) }, enabled = number.isNotBlank()) {
            Text(strings.dialButton)
        }
    }
}
