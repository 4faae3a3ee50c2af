/*
 * When run, schedules a keep-alive one minute ahead if any account is enabled; exceptions from the
 * lookup or the scheduling are caught, reported via Log2.e(), and not rethrown.
 */
package app.lifecycle

import android.content.Context
import app.logging.Log2
import app.service.KeepAliveScheduler

class BootReportJob(private val context: Context) {
    /**
     * Prefixes the reason text passed to the scheduler.
     */
    private val source = "boot"

    suspend fun run() {
        runCatching {
            val hasAccounts = SipCore.getClient().getEnabledAccounts().isNotEmpty()
            if (hasAccounts) {
                KeepAliveScheduler.scheduleKeepAlive(
                    context = context,
                    delayMs = 60_000L,
                    why = "$source: служба — из будильника"
                )
            }
        }.onFailure { Log2.e() }
    }
}
