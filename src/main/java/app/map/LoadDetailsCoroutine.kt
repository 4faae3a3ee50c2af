/*
 * Loads one details record from the repository's details source and copies each field into its own
 * Compose state.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope

class LoadDetailsCoroutine(
    val viewModel: BrandLookupRepository,
    val nameState: MutableState<String?>,
    val titleState: MutableState<String?>,
    val addressState: MutableState<String?>,
    val phoneState: MutableState<String?>,
    val emailState: MutableState<String?>,
    val noteState: MutableState<String?>,
    val tagsState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val d = viewModel.detailsSource.loadDetails()
        nameState.value = d.name
        titleState.value = d.title
        addressState.value = d.address
        phoneState.value = d.phone
        emailState.value = d.email
        noteState.value = d.note
        // Tags are joined with a comma and a space, so ["a", "b"] becomes "a, b".
        tagsState.value = d.tags.joinToString(", ")
        // Loading ends only after every field is written; if loadDetails throws, loadingState
        // stays as it was.
        loadingState.value = false
    }
}
