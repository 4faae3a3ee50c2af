package app.forms

import androidx.compose.runtime.MutableState
import app.crm.EditableField
import app.crm2.FieldStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The API key card's save: rotates the key to the typed value; once taken the input clears and [onSaved] gets the key's field; a refused one shows notAuthorized. */
class SaveFieldAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val repository: BrandLookupRepository,
    private val field: EditableField,
    private val strings: FieldStrings,
    private val onSaved: (String) -> Unit,
    private val input: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        saving.value = true
        error.value = null
        scope.launch {
            val rotated = repository.rotateKey(field.field, input.value)
            saving.value = false
            if (rotated) {
                input.value = ""
                onSaved(field.field)
            } else {
                error.value = strings.notAuthorized
            }
        }
    }
}
