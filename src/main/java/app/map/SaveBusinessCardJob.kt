/*
 * Saves one business card in four steps: it builds a BusinessCard from the field states, encodes
 * it with the repository's Json instance and writes the text through the repository's file store
 * under a fixed file name. It then clears the saving flag. It navigates to the card's return route
 * only when the store reports success, so a failed write keeps the user on the screen.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm.BusinessCard
import app.crm.CrmFileStore
import app.crm2.BusinessCardScreen
import app.dialer.ui.buildBusinessCard
import app.lookup.BrandLookupRepository as CrmViewModel
import kotlinx.serialization.json.Json

/** Builds the JSON payload, saves it, clears the saving flag and navigates back when it was saved. */
class SaveBusinessCardJob(
    private val viewModel: CrmViewModel,
    private val card: BusinessCardScreen,
    private val roleState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val logoState: MutableState<String>,
    private val photoState: MutableState<String>,
    private val savingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val deps = viewModel.repository
        val businessCard = buildBusinessCard(
            roleState,
            nameState,
            phoneState,
            emailState,
            addressState,
            logoState,
            photoState
        )
        val text = (deps.json as Json).encodeToString(
            BusinessCard.serializer(),
            businessCard
        )
        val saved = (deps.fileStore as CrmFileStore).saveJsonFile("crm-business-card.json", text)
        // The flag is cleared after the save call returns, whether or not the write succeeded, so
        // the screen leaves its saving state in both cases.
        savingState.value = false
        if (saved) {
            viewModel.navigate(card.returnRoute)
        }
    }
}
