package app.common

import androidx.compose.runtime.MutableState
import app.sip.BlfKey

/** Sets a state from a click; kind 20 opens the BLF key dialog on a new, empty key. */
class MutableStateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 20) (state as MutableState<Any?>).value = BlfKey(0, 0, "", "", 0)
    }
}
