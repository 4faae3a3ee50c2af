package app.calls

import org.linphone.core.TransportType

/** SIP transport of an account, with the port used when the account gives none. */
enum class SipTransport(val defaultPort: Int) { TLS(5061), TCP(5060), UDP(5060) }

/** The engine's transport for [transport]. */
fun toTransportType(transport: SipTransport): TransportType = when (transport) {
    SipTransport.TLS -> TransportType.Tls
    SipTransport.TCP -> TransportType.Tcp
    SipTransport.UDP -> TransportType.Udp
}
