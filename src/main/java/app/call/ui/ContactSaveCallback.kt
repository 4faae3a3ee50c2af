/*
 * Handles saving a number and name by adding a friend through the controller, passing the
 * localized error text to onFailure when that returns false.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import app.locale.Strings

private class ContactSaveCallback(
  private val callController: CallViewModel,
  private val savingState: MutableState<Boolean>,
  private val strings: Strings,
  private val onFailure: (String) -> Unit,
) : (String, String) -> Unit {
  override fun invoke(number: String, name: String) {
    savingState.value = false
    if (!callController.addFriend(number, name)) {
      onFailure(strings.errorMessage)
    }
  }
}
