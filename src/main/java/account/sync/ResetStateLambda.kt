package account.sync

import kotlinx.coroutines.flow.update

/**
 * update reruns this copy when a concurrent write lands first, keeping other fields current.
 */
internal class ResetStateLambda(private val holder: AccountViewModel, private val kind: Int) : Function0<Unit> {
    // Kind 0 clears the error, any other kind the failed live test.
    override fun invoke(): Unit = when (kind) {
        0 -> holder.uiState.update { it.copy(it.component1(), it.component2(), it.component3(), null, it.component5()) }
        else -> holder.uiState.update { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), null) }
    }
}
