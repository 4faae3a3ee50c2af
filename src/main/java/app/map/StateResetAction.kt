/*
 * Writes one value chosen by kind into a single MutableState: false, true, null, 0L or an empty
 * RecordEntry. Kinds 6, 7 and 22 instead flip the current Boolean, and unlisted kinds write true.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.records.RecordEntry

class StateResetAction(
    val kind: Int,
    val state: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 2, 4, 5, 8, 12, 15, 21, 24 -> state.value = false
            1, 3, 11, 18, 23 -> state.value = true
            // For these kinds the state must already hold a Boolean, or the cast throws.
            6, 7, 22 -> state.value = !(state.value as Boolean)
            9, 10, 16, 19 -> state.value = null
            13 -> state.value = true
            14 -> state.value = false
            17 -> state.value = 0L
            20 -> state.value = RecordEntry(0, 0L, 0L, "", "")
            25, 28 -> state.value = false
            26, 27, 29 -> state.value = true
            else -> state.value = true
        }
    }
}
