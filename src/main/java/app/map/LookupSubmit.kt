package app.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.crm2.LookupStrings
import app.lookup.BrandLookupRepository
import app.lookup.LookupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The codes panel's submit, as the codes route's: the typed count of codes, registered and shared as a sheet (ShareCodesCoroutine), its status in the panel's one text line. */
@Suppress("UNCHECKED_CAST")
internal class LookupSubmit(
    private val scope: CoroutineScope,
    private val strings: LookupStrings,
    private val repository: BrandLookupRepository,
    private val context: Context,
    private val query: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val firstChoice: MutableState<Boolean>,
    private val lookupType: MutableState<LookupType>,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        scope.launch(
            block = ShareCodesCoroutine(
                repository, query.value.toIntOrNull() ?: 0, strings, scope, context, firstChoice as MutableState<Any?>,
                error as MutableState<Any?>, lookupType as MutableState<Any?>, loading as MutableState<Any?>, null,
            ),
        )
    }
}
