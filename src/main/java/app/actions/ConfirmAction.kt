package app.actions

import androidx.compose.runtime.MutableState
import app.call.ui.TransferCandidate

/** The transfer confirm's accept: the dialog closes and [onSelect] gets the candidate's number and name. */
class ConfirmAction(
    private val onSelect: (Any?, Any?) -> Unit,
    private val candidate: TransferCandidate,
    private val shown: MutableState<TransferCandidate?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = null
        onSelect(candidate.number, candidate.name)
    }
}
