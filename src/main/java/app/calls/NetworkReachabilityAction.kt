package app.calls

/**
 * Sets the network reachability state on the Core.
 * [reachable] = whether the network should be marked reachable.
 * [refresh] = whether to mark the network unreachable first before marking it
 * reachable again; registers are refreshed whenever it becomes reachable.
 */
class NetworkReachabilityAction(
    val owner: VoipManager,
    val reachable: Boolean,
    val refresh: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Does nothing once core is null.
        val c = owner.core ?: return
        if (!reachable) {
            c.isNetworkReachable = false
        } else {
            // Setting false first makes the switch to true a real transition rather than a repeat
            // of the same value.
            if (refresh) c.isNetworkReachable = false
            c.isNetworkReachable = true
            c.refreshRegisters()
        }
    }
}
