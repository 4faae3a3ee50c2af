package app.call.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears a shown value four seconds later, unless it has been replaced by then.
 */
class ClearValueAfterDelay(
    val state: MutableState<TextHolder?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With nothing shown there is nothing to clear, so it returns without waiting.
        val shown = state.value ?: return
        delay(4000L)
        // Only clear it if no other value replaced it in the meantime.
        if (state.value === shown) {
            state.value = null
        }
    }
}
