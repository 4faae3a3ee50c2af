/*
 * Holds the connectivity state the VoIP layer watches: flows for network presence and validated
 * internet, the currently tracked network, and an optional listener whose owner is told of
 * reachability changes. The kind-0 NetworkStateCallback it creates is what writes all of these.
 */
package app.calls

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.data.VoipOwnerHolder
import app.network.NetworkHolder
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitor(context: Context) {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkAvailable = MutableStateFlow(false)
    val hasInternet = MutableStateFlow(false)
    var connected = false

    /**
     * The callback casts its owner to VoipManager; while this is null, events only update the
     * flows.
     */
    var listener: VoipOwnerHolder? = null

    /**
     * The callback locks on this object while it compares and swaps the tracked network.
     */
    val networkState = NetworkHolder(0)

    val networkCallback = NetworkStateCallback(0 , this)

    companion object {
        /** True when the network has a validated internet connection. */
        fun hasInternetCapability(capabilities: NetworkCapabilities?): Boolean {
            // Null capabilities count as no internet, and only the VALIDATED capability is
            // checked.
            return (
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                    )
        }
    }
}
