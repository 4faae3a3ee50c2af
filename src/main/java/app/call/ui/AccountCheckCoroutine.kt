/*
 * Suspend step that reads the current call snapshot, compares its call id with the typed input
 * when a snapshot exists, and then calls onDone whether or not a snapshot is present.
 */
package app.call.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.calls.CallSnapshot
import kotlinx.coroutines.CoroutineScope

private class AccountCheckCoroutine(
  private val context: Context,
  private val onDone: () -> Unit,
  private val snapshotState: MutableState<CallSnapshot?>,
  private val inputState: MutableState<String?>,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val snapshot = snapshotState.value
    if (snapshot != null && snapshot.callId != inputState.value) {
      // The result of this comparison is not used
      inputState.value == null
    }
    onDone()
  }
}
