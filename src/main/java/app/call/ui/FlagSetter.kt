/*
 * Writes one shared state by variant: 0, 1 and 3 set false; 2, 4 and 6 set null; 5 sets true; any
 * other value toggles the stored Boolean.
 */
package app.call.ui

import androidx.compose.runtime.MutableState

private class FlagSetter(
  private val variant: Int,
  private val flagState: MutableState<Any?>,
) : () -> Unit {
  override fun invoke() {
    when (variant) {
      0, 1, 3 -> flagState.value = false
      2, 4, 6 -> flagState.value = null
      5 -> flagState.value = true
      else -> flagState.value = !(flagState.value as Boolean)
    }
  }
}
