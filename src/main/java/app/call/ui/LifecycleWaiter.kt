/*
 * Runs WakeLockCollector for the call activity each time its lifecycle reaches STARTED;
 * repeatOnLifecycle cancels that run when it drops below STARTED and returns once the activity is
 * destroyed.
 */
package app.call.ui

import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanmevia.sip.ui.call.CallActivity

class LifecycleWaiter(
    private val activity: CallActivity,
    private val powerManager: PowerManager,
) {
    suspend operator fun invoke() {
        activity.getLifecycle().repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) {
            WakeLockCollector(
                activity,
                powerManager,
            )()
        }
    }
}
