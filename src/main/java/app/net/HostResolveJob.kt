/*
 * Resolves a hostname through InetAddress.getAllByName into IpAddress values, keeping the
 * resolver's order. The call blocks, and lookup errors such as UnknownHostException reach the
 * caller.
 */
package app.net

import app.dialer.ui.IpAddress
import app.dialer.ui.toIpAddress
import java.net.InetAddress

class HostResolveJob(
    private val hostname: String,
) {
    fun run(): Collection<IpAddress> {
        val list = InetAddress.getAllByName(hostname)
        val out = ArrayList<IpAddress>(list.size)
        for (inet in list) {
            out.add(inet.toIpAddress())
        }
        return out
    }
}
