package app.calls

import app.auth.LambdaDispatcher
import app.log.LogHolder

/**
 * Kind 0: when transport overrides are pending and calls are still active,
 * posts the tick runnable again after 30 seconds; otherwise clears the
 * overrides and reapplies the accounts. Other kinds reapply the accounts.
 */
class AccountCleanupRunnable(val owner: VoipManager, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> cleanupTransportOverrides()
            else -> restartRegistrations()
        }
    }

    private fun cleanupTransportOverrides() {
        val mgr = owner
        // started is cleared on every run, so while calls stay active this run reposts the tick.
        mgr.started = false

        val overrides = mgr.transportOverrides
        if (overrides.isEmpty()) return
        // Cleanup waits until no call is active; the check repeats 30 seconds later via
        // tickRunnable.
        if (mgr.core != null && mgr.core!!.calls?.isNotEmpty() == true) {
            if (!mgr.started) {
                mgr.started = true
                mgr.mainHandler.postDelayed(mgr.tickRunnable, 30_000L)
            }
            return
        }

        LogHolder.logger.info()
        overrides.toString()
        overrides.clear()
        // With no core the overrides are still cleared, but no accounts are reapplied.
        if (mgr.core != null) {
            val keys = mgr.accounts
            mgr.runOnMain( LambdaDispatcher( mgr , 17 , keys ) )
        }
    }

    private fun restartRegistrations() {
        val mgr = owner
        if (mgr.core == null) return
        val keys = mgr.accounts
        mgr.runOnMain( LambdaDispatcher( mgr , 17 , keys ) )
    }
}
