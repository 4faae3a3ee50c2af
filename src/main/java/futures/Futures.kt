package futures

import callbacks.CallbackRelay
import func.Mapper

/** Told a future's outcome. */
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(e: Throwable)
}

/** Hands [value] to [relay] as outcome [kind]. */
class CallbackRunnable(val relay: CallbackRelay, val kind: Int, val value: Any?) : Runnable {
    override fun run() {
        (relay.owner as? ResultCallback)?.onSuccess(value)
    }
}

object FutureTransforms {
    @JvmField val IDENTITY: Mapper = Mapper { it }
}
