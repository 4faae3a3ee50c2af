/*
 * Marks a business-card save as in progress, then runs a SaveBusinessCardJob on the given scope.
 * The job gets the same field states and the saving flag, so it can clear the flag when done.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm2.BusinessCardScreen
import app.lookup.BrandLookupRepository as CrmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sets the saving flag and starts the business-card save on [scope]. */
class ApplyCardLambda(
    private val scope: CoroutineScope,
    private val savingState: MutableState<Boolean>,
    private val viewModel: CrmViewModel,
    private val card: BusinessCardScreen,
    private val roleState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val logoState: MutableState<String>,
    private val photoState: MutableState<String>
) {
    operator fun invoke() {
        // The flag is set on the caller's thread before the launch, so it is already true when the
        // coroutine starts; the job sets it back to false once the save call returns.
        savingState.value = true
        scope.launch {
            SaveBusinessCardJob(viewModel, card, roleState, nameState, phoneState,
                emailState, addressState, logoState, photoState, savingState).invoke()
        }
    }
}
