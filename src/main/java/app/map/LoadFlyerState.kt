/*
 * Runs a contact update as a coroutine body, then copies the returned record into the screen's
 * form states and moves to the profile route. The loading flag is cleared whether or not the
 * update produced a result.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.crm.Contact
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import app.dialer.ui.ContactScreens
import kotlinx.coroutines.CoroutineScope

internal class LoadFlyerState(
    private val repository: BrandLookupRepository,
    private val contact: Contact,
    private val strings: UiStrings,
    private val isLoading: MutableState<Boolean>,
    private val items: SnapshotStateList<*>,
    private val titleState: MutableState<String?>,
    private val firstNameState: MutableState<String?>,
    private val lastNameState: MutableState<String?>,
    private val companyState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val mobileState: MutableState<String?>,
    private val emailState: MutableState<String?>,
    private val noteState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val updated = repository.updateRecord(contact)
        // The flag is cleared before the null check, so a failed update still stops the spinner.
        isLoading.value = false
        // A null result leaves every form state unchanged and stays on the current screen.
        if (updated != null) {
            ContactScreens.bindContactState(
                items,
                titleState,
                firstNameState,
                lastNameState,
                companyState,
                phoneState,
                mobileState,
                emailState,
                noteState,
                updated,
            )
            // Navigation happens only after the states are bound, so the profile route sees the
            // updated values.
            repository.navigateTo(strings.routes.profile)
        }
    }
}
