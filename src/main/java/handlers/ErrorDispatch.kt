/*
 * Passes a failure status on to the relay owner's callback.
 */
package handlers

import callbacks.CallbackRelay
import futures.ResultCallback

/** Hands the failure [status] to [relay]. */
class ErrorDispatch(val status: Int, val kind: Int, val relay: CallbackRelay) : Runnable {
    /**
     * Owners that are not a ResultCallback are skipped.
     */
    override fun run() {
        (relay.owner as? ResultCallback)?.onFailure(IllegalStateException("status $status"))
    }
}
