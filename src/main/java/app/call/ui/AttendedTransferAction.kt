/*
 * No-argument action that completes an attended transfer through the given CallViewModel.
 */
package app.call.ui

private class AttendedTransferAction(
  private val callController: CallViewModel,
) : () -> Unit {
  override fun invoke() {
    callController.completeAttendedTransfer()
  }
}
