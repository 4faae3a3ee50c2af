package app.dialer.ui

import java.net.InetAddress

/**
 * An IP address (v4 or v6) as a DNS lookup returns it; equal when the addresses are, and printed
 * in its literal form.
 */
data class IpAddress(val address: InetAddress) {
    override fun toString(): String = address.hostAddress ?: address.toString()
}

/** This address as an [IpAddress]. */
fun InetAddress.toIpAddress(): IpAddress = IpAddress(this)
