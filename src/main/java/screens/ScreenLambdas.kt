package screens

import androidx.compose.runtime.DisposableEffectResult
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The list, header and step lambdas ContourLambda builds, written from their callers: only the
 * constructors it calls. Their bodies are found nowhere in the code.
 */

/** The result of ContourLambda kind 8's dispose effect: removes [value] from [list]. */
class DisposeLambda(private val list: MutableList<Any?>, private val value: Any?, val source: Any?, val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        list.remove(value)
    }
}

/** A catalog list's header item. */
class HeaderLambda(val state: Any?, val viewModel: Any?, val strings: Any?, val kind: Int)

/** A lazy list's key (kinds 1, 13, 18) or content type (kinds 2, 14, 19) of an index of [items]. */
class ListIndexLambda(val kind: Int, val items: List<*>)

/** A lazy list's row of an index of [items]. */
class ListRowLambda(val items: List<*>, val state: Any?, val callback: Any?, val kind: Int) {
    constructor(items: List<*>, onSelect: Any?, pickerState: Any?) : this(items, pickerState, onSelect, 2)
}

/** A row's action callback. */
interface RowActionLambda

/** Submits the step [next] of [state] through [repository]. */
class SubmitStepLambda(
    val repository: BrandLookupRepository,
    val state: Any?,
    val next: String,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
