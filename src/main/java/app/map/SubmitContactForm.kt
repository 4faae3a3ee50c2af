/*
 * Builds a contact request from the four form fields, serialises it to JSON and writes it to a
 * fixed file. Once the write completes it clears the submitting flag and, when the write reported
 * success, navigates to the success route.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm.ContactRequest
import app.crm2.FlyerDesignStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope

internal class SubmitContactForm(
    private val repository: BrandLookupRepository,
    private val strings: FlyerDesignStrings,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val phone: MutableState<String>,
    private val email: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = repository.crmStore
        val request = ContactRequest(
            firstName.value,
            lastName.value,
            phone.value,
            email.value,
        )
        // The values are read once here, so edits made after this point do not reach the saved
        // payload.
        val payload = holder.json.encodeToString(ContactRequest.serializer(), request)
        // Written on the IO dispatcher by the file store.
        val saved = holder.files.writeFile("crm-flyer-contact.json", payload)
        // Cleared regardless of the outcome, so a failed write re-enables the form without
        // navigating.
        isSubmitting.value = false
        if (saved) {
            repository.navigateTo(strings.successRoute)
        }
    }
}
