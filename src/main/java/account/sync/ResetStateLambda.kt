package account.sync

import kotlinx.coroutines.flow.update

/**
 * update reruns this copy when a concurrent write lands first, keeping other fields current.
 */
internal class ResetStateLambda(private val holder: AccountViewModel, private val kind: Int) : Function0<Unit> {
    // Both kinds clear the last field of the UI state.
    override fun invoke(): Unit = when (kind) {
        0 -> holder.uiState.update { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), null) }
        else -> holder.uiState.update { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), null) }
    }
}
