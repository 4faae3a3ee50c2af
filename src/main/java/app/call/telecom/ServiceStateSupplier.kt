/*
 * Supplies a call controller on demand by reading the session store's cached state each time it is
 * invoked, so callers see the current value.
 */
package app.call.telecom

import app.lifecycle.SipCore
import app.service.CallController
import com.lanmevia.sip.telecom.SipConnectionService

class ServiceStateSupplier(
    private val service: SipConnectionService,
    private val kind: Int,
) : () -> CallController? {
    override fun invoke(): CallController? =
        when (kind) {
            0 -> SipCore.sessionStore.cachedState
            else -> SipCore.sessionStore.cachedState
        }
}
