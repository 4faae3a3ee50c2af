/*
 * Suspend loop that writes SystemClock.elapsedRealtime into a long state about once a second until
 * its coroutine is cancelled.
 */
package app.call.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal class PeriodicTickCoroutine(
  private val state: MutableLongState,
) {
  suspend operator fun invoke() {
    while (true) {
      state.longValue = SystemClock.elapsedRealtime()
      delay(1_000)
    }
  }
}
