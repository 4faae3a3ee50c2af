package app.blf.actions

import androidx.compose.runtime.MutableState
import app.blf.ui.BlfViewModel
import app.sip.BlfKey

/** A BLF key row's click: kind 4 opens the key in the dialog, kind 5 deletes it. */
class BlfKeyAction private constructor(
    private val key: BlfKey,
    private val kind: Int,
    private val dialogState: MutableState<*>?,
    private val viewModel: BlfViewModel?,
) : () -> Unit {
    constructor(key: BlfKey, kind: Int, dialogState: MutableState<*>) : this(key, kind, dialogState, null)

    constructor(viewModel: BlfViewModel, kind: Int, key: BlfKey) : this(key, kind, null, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (dialogState as MutableState<Any?>).value = key
            else -> viewModel?.delete(key)
        }
    }
}
