package app.calls

/**
 * Runnable that invokes [action]; [kind] tells the call sites apart.
 */
class ActionRunnable(val action: () -> Unit, val kind: Int) : Runnable {
    /**
     * kind is not read here; run only calls action.
     */
    override fun run() { action() }
}
