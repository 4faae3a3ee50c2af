/*
 * Stateless form controls for the account editor: each shows the value it is given and reports
 * edits through its callback, so the caller must store the new value for the change to appear.
 * Only dropdown keeps state of its own, whether its menu is open.
 */
package app.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** The account editor's controls: a labelled checkbox, text and number fields and a choice list. */
object CheckboxGroup {
    @Composable
    fun checkbox(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onChecked)
            Text(label)
        }
    }

    @Composable
    fun textField(label: String, value: String, isSecret: Boolean = false, onChange: (String) -> Unit) {
        // With isSecret the text is drawn masked, but onChange still receives the plain text.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(label) },
            singleLine = true,
            visualTransformation = if (isSecret) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /** A number field; text that is not a number is not passed on. */
    @Composable
    fun numberField(label: String, value: Int, onChange: (Int) -> Unit) {
        // Edits that do not parse as an Int are dropped: deleting the last digit of "1" gives "",
        // toIntOrNull is null, onChange is not called and the field keeps showing 1; a lone "-" or
        // a value above Int.MAX_VALUE is dropped the same way.
        OutlinedTextField(
            value = value.toString(),
            onValueChange = { text -> text.toIntOrNull()?.let(onChange) },
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun <T> dropdown(label: String, options: List<T>, selected: T, labelOf: (T) -> Any, onSelected: (T) -> Unit) {
        // Held with remember rather than rememberSaveable, so an open menu comes back closed after
        // the activity is recreated.
        var open by remember { mutableStateOf(false) }
        Box {
            TextButton(onClick = { open = true }) { Text(label + ": " + labelOf(selected)) }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                for (option in options) {
                    // The menu closes before onSelected runs; the button shows the new choice only
                    // once the caller passes it back as selected.
                    DropdownMenuItem(text = { Text(labelOf(option).toString()) }, onClick = { open = false; onSelected(option) })
                }
            }
        }
    }
}
