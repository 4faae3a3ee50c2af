/*
 * Collects the settings store's state view with StateCollector variant 2 for the call activity
 * until cancelled or failing; the finally block then always calls CallActivity.updateWakeLock with
 * false.
 */
package app.call.ui

import android.os.PowerManager
import app.lifecycle.SipCore
import app.settings.StateCollector
import com.lanmevia.sip.ui.call.CallActivity

class WakeLockCollector(
    private val activity: CallActivity,
    private val powerManager: PowerManager,
) {
    suspend operator fun invoke() {
        try {
            SipCore.settingsStore.getStateView().collect(
                StateCollector(
                    activity,
                    2,
                    powerManager,
                ),
            )
        } finally {
            CallActivity.updateWakeLock(
                activity,
                powerManager,
                false,
            )
        }
    }
}
