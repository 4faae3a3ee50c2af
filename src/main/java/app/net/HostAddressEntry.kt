/*
 * Pairs a hostname with one IpAddress; toString uses the HostAddress label.
 */
package app.net

import app.dialer.ui.IpAddress

data class HostAddressEntry(
    val hostname: String,
    val address: IpAddress,
) {
    override fun toString(): String = "HostAddress(hostname=$hostname, address=$address)"
}
