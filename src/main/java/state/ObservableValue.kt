package state

import androidx.compose.runtime.MutableState

/** A permission flag of the incoming call's accept action. */
interface ObservableValue : MutableState<Boolean>
