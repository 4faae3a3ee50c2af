/*
 * Runs as a suspending block inside a coroutine scope. It forwards the query to LoginFormCard.run
 * together with the repository function, callback, strings and state holders.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.dialer.ui.LoginFormCard
import app.search.SearchCallback
import kotlinx.coroutines.CoroutineScope

/** Runs the search for the trimmed query text. */
class SearchCoroutine(
    private val query: MutableState<String>,
    private val repository: (Any?, Any?, Any?) -> Any?,
    private val ctx: SearchCallback,
    private val status: LoginStrings,
    private val error: MutableState<*>,
    private val label: MutableState<*>,
    private val result: MutableState<*>,
    private val page: MutableState<*>,
    private val pageSize: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Trimming drops surrounding whitespace, so a query of "  42 " is passed on as "42", while
        // the untrimmed query state is still handed over alongside it.
        val id = query.value.trim()
        LoginFormCard.run(
            repository,
            ctx,
            status,
            error,
            label,
            result,
            page,
            query,
            pageSize,
            id,
            false,
        )
    }
}
