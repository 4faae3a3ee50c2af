/*
 * Identifies a host by its IP address; toString returns the address text.
 */
package app.net

import app.dialer.ui.IpAddress

data class IpHostKey(val address: IpAddress) : HostIdentifier() {
    override fun toString() = address.toString()
}
