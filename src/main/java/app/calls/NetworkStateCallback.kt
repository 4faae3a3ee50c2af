/*
 * Handles connectivity events for either a NetworkMonitor (kind 0) or, for any other kind, an
 * owner cast to X2.f_2. In the monitor path, the tracked network is compared and swapped inside
 * one lock, the flows are set after the lock is released, and core changes are posted through
 * runOnMain rather than applied on the callback thread.
 */
package app.calls

import app.data.owner
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import app.log.LogHolder

/**
 * Network callback for two kinds of owner:
 *   0: a [NetworkMonitor] - tracks the current network, updates the
 *      networkAvailable / hasInternet flows and, if a listener is registered,
 *      posts a reachability change to its [VoipManager] via runOnMain.
 *   other: a network state tracker, whose state is refreshed on each change.
 */
class NetworkStateCallback(val kind: Int, val owner: Any) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val monitor = owner as NetworkMonitor
                val wasNetworkChange: Boolean
                // Reading and replacing the network in one lock keeps a concurrent onLost from
                // clearing it between the two steps.
                synchronized(monitor.networkState) {
                    val ns = monitor.networkState
                    // True only when a network is already marked available and a different one
                    // arrives. Since onLost nulls the network but leaves available set, regaining
                    // any network after a loss also counts as a change.
                    wasNetworkChange = ns.available && network != ns.network
                    ns.network = network
                    ns.available = true
                }
                LogHolder.logger.info()
                monitor.networkAvailable.value = true
                // A fresh capabilities query may return null, which then reads as no internet.
                monitor.hasInternet.value =
                    NetworkMonitor.hasInternetCapability(monitor.connectivityManager.getNetworkCapabilities(network))
                val listener = monitor.listener
                if (listener != null) {
                    val manager = listener.owner as VoipManager
                    // A network change passes refresh=true, so the core is toggled unreachable
                    // then reachable before its registers are refreshed.
                    manager.runOnMain(NetworkReachabilityAction(manager, true, wasNetworkChange))
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                val monitor = owner as NetworkMonitor
                // Capability updates only move the internet flag; availability is left to
                // onAvailable and onLost.
                monitor.hasInternet.value = NetworkMonitor.hasInternetCapability(capabilities)
            }
            else -> {
                // Other kinds log the event and pass the owner's f result to its c method.
                Logger.get().debug(X2.f_2.i, "Network capabilities changed: $capabilities")
                (owner as X2.f_2).c(owner.f())
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val monitor = owner as NetworkMonitor
                var wasCurrentNetwork = false
                synchronized(monitor.networkState) {
                    val ns = monitor.networkState
                    // Losing a network other than the tracked one is ignored, so a background
                    // network dropping does not mark the device offline.
                    wasCurrentNetwork = network == ns.network
                    if (wasCurrentNetwork) ns.network = null
                }
                if (wasCurrentNetwork) {
                    LogHolder.logger.warn()
                    monitor.networkAvailable.value = false
                    monitor.hasInternet.value = false
                    val listener = monitor.listener
                    if (listener != null) {
                        val manager = listener.owner as VoipManager
                        // Loss posts reachable=false without refresh, so the core only marks the
                        // network down.
                        manager.runOnMain(NetworkReachabilityAction(manager, false, false))
                    }
                }
            }
            else -> {
                Logger.get().debug(X2.f_2.i, "Network connection lost")
                (owner as X2.f_2).c(owner.f())
            }
        }
    }
}
