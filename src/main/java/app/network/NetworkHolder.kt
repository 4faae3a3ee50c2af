package app.network

import android.net.Network

/**
 * The network a monitor currently uses and whether one has been available; callbacks lock on the
 * holder while they read and update it. [kind] 0 is the SIP network monitor's.
 */
class NetworkHolder(val kind: Int) {
    var network: Network? = null
    var available: Boolean = false
}
