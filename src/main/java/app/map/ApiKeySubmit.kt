/*
 * Rotates the card's API key to the typed input. The saving flag is lowered on both outcomes.
 * Success clears the input and reports the field to onSaved; a refusal or failure shows the
 * not-authorized message.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm.ApiKeyEntry
import app.crm2.UiStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope

/** The API key card's save as app.auth.AuthBackgroundTask (kind 4) launches it: the body of app.forms.SaveFieldAction. */
internal class ApiKeySubmit(
    private val repository: BrandLookupRepository,
    private val field: ApiKeyEntry,
    private val strings: UiStrings,
    private val onSaved: (Any?) -> Unit,
    private val input: MutableState<Any?>,
    private val saving: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Needs input to hold a String when invoked; rotateKey turns any failure into false.
        val rotated = repository.rotateKey(field.field, input.value as String)
        saving.value = false
        if (rotated) {
            input.value = ""
            onSaved(field.field)
        } else {
            error.value = strings.settings.notAuthorized
        }
    }
}
