/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Local ports the core listens on; -1 picks a random port, 0 disables the transport. */
public class Transports {
    private int udpPort = 5060;
    private int tcpPort = 5060;
    private int tlsPort = -1;

    public int getUdpPort() { return udpPort; }

    public void setUdpPort(int port) { udpPort = port; }

    public int getTcpPort() { return tcpPort; }

    public void setTcpPort(int port) { tcpPort = port; }

    public int getTlsPort() { return tlsPort; }

    public void setTlsPort(int port) { tlsPort = port; }

    Transports copy() {
        Transports t = new Transports();
        t.udpPort = udpPort;
        t.tcpPort = tcpPort;
        t.tlsPort = tlsPort;
        return t;
    }
}
