/*
 * Chooses the foreground service state from the enabled accounts: if any exist it starts a
 * foreground service via KeepAliveScheduler, otherwise it stops SipForegroundService.
 */
package app.lifecycle

import android.content.Context
import android.content.Intent
import app.logging.Log2
import app.service.KeepAliveScheduler
import com.lanmevia.sip.service.SipForegroundService

class StopServiceJob(private val appContext: Context) {
    suspend fun run() {
        // Any failure is caught, reported via Log2.e(), and not rethrown.
        runCatching {
            val hasAccounts = SipCore.getClient().getEnabledAccounts().isNotEmpty()
            if (hasAccounts) {
                KeepAliveScheduler.startForegroundSafely(appContext, "host")
            } else {
                appContext.stopService(Intent(appContext, SipForegroundService::class.java))
            }
        }.onFailure { Log2.e() }
    }
}
