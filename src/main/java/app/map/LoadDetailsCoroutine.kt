package app.map

import app.lookup.BrandLookupRepository

class LoadDetailsCoroutine(
    val viewModel: BrandLookupRepository,
    val nameState: p0.W_2<String?>,
    val titleState: p0.W_2<String?>,
    val addressState: p0.W_2<String?>,
    val phoneState: p0.W_2<String?>,
    val emailState: p0.W_2<String?>,
    val noteState: p0.W_2<String?>,
    val tagsState: p0.W_2<String?>,
    val loadingState: p0.W_2<Boolean>,
) : suspend (v9.w_2) -> Unit {

    /**
     * loadingState becomes false only after every field is set. If loadDetails throws, it keeps
     * its old value.
     */
    override suspend fun invoke(scope: v9.w_2) {
        val d = viewModel.detailsSource.loadDetails()
        nameState.value = d.name
        titleState.value = d.title
        addressState.value = d.address
        phoneState.value = d.phone
        emailState.value = d.email
        noteState.value = d.note
        // For example, tags [a, b] become "a, b", and an empty list becomes "".
        tagsState.value = d.tags.joinToString(", ")
        loadingState.value = false
    }
}
