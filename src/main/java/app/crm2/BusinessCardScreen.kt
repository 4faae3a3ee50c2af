/*
 * Edits the stored business card in seven text fields. Content loads the card once through
 * viewModel.holder, copies each value into its own remembered state and only then shows the
 * fields, so nothing typed can be overwritten by the load. The save button hands all seven states
 * and the saving flag to ApplyCardLambda, and it stays disabled while saving is true.
 */
package app.crm2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lookup.BrandLookupRepository as CrmViewModel
import app.map.ApplyCardLambda

/** The business card editor: the stored card (crm-business-card.json) in its fields; saving returns to [returnRoute]. */
class BusinessCardScreen(val returnRoute: String) {
    @Composable
    fun Content(viewModel: CrmViewModel) {
        val strings = viewModel.strings.cards
        val jobTitle = remember { mutableStateOf("") }
        val name = remember { mutableStateOf("") }
        val phone = remember { mutableStateOf("") }
        val email = remember { mutableStateOf("") }
        val address = remember { mutableStateOf("") }
        val website = remember { mutableStateOf("") }
        val features = remember { mutableStateOf("") }
        val saving = remember { mutableStateOf(false) }
        val loaded = remember { mutableStateOf(false) }
        // Keyed on Unit, the load runs once when Content enters the composition, not on each
        // recomposition; after that the remembered states keep their values.
        LaunchedEffect(Unit) {
            val card = viewModel.holder.loadBusinessCard()
            jobTitle.value = card.jobTitle; name.value = card.name; phone.value = card.phone; email.value = card.email
            // Features are shown one per line. buildBusinessCard splits such text back by lines,
            // trims each line and drops blank ones, so "a", an empty line and "b" give two
            // features.
            address.value = card.address; website.value = card.website; features.value = card.features.joinToString("\n")
            loaded.value = true
        }
        val scope = rememberCoroutineScope()
        // Each triple holds a label, a state and a test tag. This list's order, not the
        // declaration order above, sets the on-screen order, so name comes before job title.
        val fields = listOf(
            Triple(strings.name, name, "card-name"), Triple(strings.jobTitle, jobTitle, "card-job-title"),
            Triple(strings.phone, phone, "card-phone"), Triple(strings.email, email, "card-email"),
            Triple(strings.website, website, "card-website"), Triple(strings.address, address, "card-address"),
            Triple(strings.features, features, "card-features"),
        )
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(strings.title, style = MaterialTheme.typography.titleLarge)
            // Until the load finishes, only the title shows.
            if (loaded.value) {
                for ((label, state, tag) in fields) {
                    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth().testTag(tag), label = { Text(label) })
                }
                val save = ApplyCardLambda(scope, saving, viewModel, this@BusinessCardScreen, jobTitle, name, phone, email, address, website, features)
                // Disabled while saving, so a second tap cannot start another save.
                Button(onClick = { save() }, enabled = !saving.value, modifier = Modifier.testTag("card-save")) { Text(strings.save) }
            }
        }
    }
}
