/*
 * Builds the column content of the create-contact bottom sheet as a lambda with a ColumnScope
 * receiver, so the caller decides where it is placed. Every input value lives in a MutableState
 * owned by the caller: each field shows its state and writes edits straight back into it, and the
 * option chips toggle entries in the navigation list. Pressing save passes all of those states to
 * submitContactForm, together with the coroutine scope, the lookup repository and onValidate.
 * Cancel only calls onDismiss. Error text and the save button's label and enabled flag are read
 * back from errorState and enabledState on each recomposition.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.crm.LeadConstants
import app.crm2.ClientFormStrings
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.dialer.ui.contactBorder
import app.dialer.ui.optionChips
import app.dialer.ui.rememberContactBorderState
import app.dialer.ui.statusPanel
import app.dialer.ui.textButton
import app.theme.ErrorColor
import kotlinx.coroutines.CoroutineScope

/** Content of the modal bottom sheet holding the create form. */
fun contactFormSheet(
    strings: ClientFormStrings,
    navigation: SnapshotStateList<String>,
    handlers: UiStrings,
    nameState: MutableState<String>,
    secondaryState: MutableState<String>,
    tertiaryState: MutableState<String>,
    emailState: MutableState<String>,
    whatsAppState: MutableState<String>,
    facebookState: MutableState<String>,
    instagramState: MutableState<String>,
    websiteState: MutableState<String>,
    fieldStateEight: MutableState<String>,
    fieldStateNine: MutableState<String>,
    messageState: MutableState<String>,
    bodyState: MutableState<String>,
    errorState: MutableState<String?>,
    onDismiss: () -> Unit,
    enabledState: MutableState<Boolean>,
    submitHandler: CoroutineScope,
    formData: BrandLookupRepository,
    onValidate: (Any?) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val baseModifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .contactBorder(rememberContactBorderState())
    Column(modifier = baseModifier) {
        // Alias for the labels; both names refer to the same ClientFormStrings object.
        val baseStrings = strings
        Text(
            text = baseStrings.title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(12.dp))
        // Each textButton receives the current value and a setter into the same state, so typed
        // text survives only through that state. The "create-name" tag lets UI tests find this
        // field.
        textButton(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            label = baseStrings.nameLabel,
            tag = "create-name",
        )
        textButton(
            value = secondaryState.value,
            onValueChange = { secondaryState.value = it },
            label = baseStrings.secondaryLabel,
        )
        // The third state is labelled as the phone number and opens a phone keyboard.
        textButton(
            value = tertiaryState.value,
            onValueChange = { tertiaryState.value = it },
            label = baseStrings.phoneLabel,
            keyboardType = KeyboardType.Phone,
        )
        // Unlike most labels, the Email, WhatsApp, Facebook URL and Instagram URL labels are
        // literal text and do not come from strings.
        textButton(
            value = emailState.value,
            onValueChange = { emailState.value = it },
            label = "Email",
            keyboardType = KeyboardType.Email,
        )
        textButton(
            value = whatsAppState.value,
            onValueChange = { whatsAppState.value = it },
            label = "WhatsApp",
            keyboardType = KeyboardType.Phone,
        )
        textButton(
            value = facebookState.value,
            onValueChange = { facebookState.value = it },
            label = "Facebook URL",
        )
        textButton(
            value = instagramState.value,
            onValueChange = { instagramState.value = it },
            label = "Instagram URL",
        )
        textButton(
            value = websiteState.value,
            onValueChange = { websiteState.value = it },
            label = baseStrings.websiteLabel,
        )
        // The eighth and ninth fields take their labels from strings and use the default keyboard.
        textButton(
            value = fieldStateEight.value,
            onValueChange = { fieldStateEight.value = it },
            label = baseStrings.eighthLabel,
        )
        textButton(
            value = fieldStateNine.value,
            onValueChange = { fieldStateNine.value = it },
            label = baseStrings.ninthLabel,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = baseStrings.optionsHeader,
            style = MaterialTheme.typography.labelLarge,
        )
        // Multi-select of the predefined options; toggling adds or removes the option
        optionChips(
            LeadConstants.options,
            navigation,
            { option -> handlers.optionLabel(option) },
            { option -> if (!navigation.remove(option)) navigation.add(option) },
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = baseStrings.statusHeader,
            style = MaterialTheme.typography.labelLarge,
        )
        // The status panel edits messageState through onMessageChange and takes its texts from
        // handlers.
        statusPanel(
            message = messageState.value,
            strings = handlers,
            onMessageChange = { messageState.value = it },
        )
        Spacer(Modifier.height(8.dp))
        // This is a plain outlined field rather than textButton, with at least two visible lines
        // for longer text.
        OutlinedTextField(
            value = bodyState.value,
            onValueChange = { bodyState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(baseStrings.bodyLabel) },
            minLines = 2,
        )
        // When errorState is null, neither the spacer nor the message is composed. When it is
        // non-null, the text is shown in ErrorColor below the body field.
        errorState.value?.let { message ->
            Spacer(Modifier.height(8.dp))
            Text(text = message, color = ErrorColor)
        }
        Spacer(Modifier.height(16.dp))
        // Both buttons use weight 1f, so they split the row width equally with an 8 dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
            ) {
                Text(handlers.cancel)
            }
            // enabledState works as a busy flag here. While it is true, the save button is
            // disabled and shows the saving label, which blocks a second submit. While it is
            // false, the button is enabled.
            val validateEnabled = !enabledState.value
            // Arguments are passed by position in a different order from this function's
            // parameters, for example fieldStateNine right after enabledState. Any change must
            // keep them in line with submitContactForm's parameter list. The "create-submit" tag
            // exposes the button to UI tests.
            Button(
                onClick = {
                    submitContactForm(
                        baseStrings,
                        navigation,
                        submitHandler,
                        nameState,
                        errorState,
                        enabledState,
                        fieldStateNine,
                        secondaryState,
                        tertiaryState,
                        emailState,
                        whatsAppState,
                        facebookState,
                        instagramState,
                        websiteState,
                        fieldStateEight,
                        messageState,
                        bodyState,
                        formData,
                        onValidate,
                    )
                },
                modifier = Modifier.weight(1f).testTag("create-submit"),
                enabled = validateEnabled,
            ) {
                // The label is read from the same state as the enabled flag, so both update
                // together on recomposition.
                Text(if (enabledState.value) handlers.saving else handlers.save)
            }
        }
        // Bottom spacing keeps the buttons clear of the sheet's lower edge.
        Spacer(Modifier.height(24.dp))
    }
}
