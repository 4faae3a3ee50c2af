/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A SIP address: scheme, user, domain, port, transport and display name. */
public class Address {
    private final String scheme;
    private final String username;
    private final String domain;
    private final int port;
    private TransportType transport;
    private String displayName;

    Address(String scheme, String username, String domain, int port, TransportType transport) {
        this.scheme = scheme;
        this.username = username;
        this.domain = domain;
        this.port = port;
        this.transport = transport;
    }

    /** Parses "sip:user@host:port;transport=tcp" (or sips:); null when it is not a SIP URI with a host. */
    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String display = null;
        int lt = s.indexOf('<');
        if (lt >= 0 && s.endsWith(">")) {
            display = s.substring(0, lt).trim().replace("\"", "");
            s = s.substring(lt + 1, s.length() - 1);
        }
        String scheme;
        if (s.startsWith("sip:")) scheme = "sip";
        else if (s.startsWith("sips:")) scheme = "sips";
        else return null;
        String rest = s.substring(scheme.length() + 1);
        TransportType transport = scheme.equals("sips") ? TransportType.Tls : TransportType.Udp;
        String[] parts = rest.split(";");
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].toLowerCase(java.util.Locale.ROOT);
            if (p.equals("transport=tcp")) transport = TransportType.Tcp;
            else if (p.equals("transport=tls")) transport = TransportType.Tls;
            else if (p.equals("transport=udp")) transport = TransportType.Udp;
        }
        String userHost = parts[0];
        String user = null;
        int at = userHost.lastIndexOf('@');
        if (at >= 0) {
            user = userHost.substring(0, at);
            userHost = userHost.substring(at + 1);
        }
        int port = 0;
        int colon = userHost.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(userHost.substring(colon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            userHost = userHost.substring(0, colon);
        }
        if (userHost.isEmpty() || userHost.contains(" ") || (user != null && user.isEmpty())) return null;
        Address address = new Address(scheme, user, userHost, port, transport);
        address.displayName = display == null || display.isEmpty() ? null : display;
        return address;
    }

    public String getUsername() { return username; }

    public String getDomain() { return domain; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public TransportType getTransport() { return transport; }

    public void setTransport(TransportType transport) { this.transport = transport; }

    /** The URI without display name; the transport parameter is written when it is not UDP. */
    public String asStringUriOnly() {
        StringBuilder sb = new StringBuilder(scheme).append(':');
        if (username != null) sb.append(username).append('@');
        sb.append(domain);
        if (port > 0) sb.append(':').append(port);
        if (transport == TransportType.Tcp) sb.append(";transport=tcp");
        else if (transport == TransportType.Tls && scheme.equals("sip")) sb.append(";transport=tls");
        return sb.toString();
    }

    @Override
    public String toString() { return asStringUriOnly(); }
}
