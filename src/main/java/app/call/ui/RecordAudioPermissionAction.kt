/*
 * Accepts an incoming call once microphone access is granted. On invoke, a true granted flag
 * accepts the call through the controller; otherwise the action marks the permission as requested
 * and launches a RECORD_AUDIO request. Both variant branches follow these same steps.
 */
package app.call.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

private class RecordAudioPermissionAction(
  private val variant: Int,
  private val permissionGranted: MutableState<Boolean>,
  private val permissionRequested: MutableState<Boolean>,
  private val permissionLauncher: ActivityResultLauncher<String>,
  private val callController: CallViewModel,
) : () -> Unit {
  /** The accept action as IncomingCallCoroutine builds it (the flags' order is a guess: its arguments read reversed). */
  constructor(
    callController: CallViewModel,
    permissionLauncher: session.CallSession,
    permissionRequested: state.ObservableValue,
    permissionGranted: state.ObservableValue,
  ) : this(0, permissionGranted, permissionRequested, permissionLauncher, callController)

  override fun invoke() {
    if (variant == 0) {
      // A true granted flag skips the system prompt and accepts the call straight away.
      if (permissionGranted.value) {
        callController.acceptIncomingCall()
      } else {
        // The requested flag is set before launch, so it is already true when the asynchronous
        // permission result arrives.
        permissionRequested.value = true
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
      }
    } else if (permissionGranted.value) {
      callController.acceptIncomingCall()
    } else {
      permissionRequested.value = true
      permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
  }
}
