/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** What an account registers with: identity, server, transport, expiry, NAT and MWI settings. */
public class AccountParams {
    private Address identityAddress;
    private Address serverAddress;
    private TransportType transport = TransportType.Udp;
    private boolean outboundProxyEnabled;
    private Address[] routesAddresses = new Address[0];
    private boolean registerEnabled = true;
    private int expires = 3600;
    private AVPFMode avpfMode = AVPFMode.Disabled;
    private int avpfRrInterval = 5;
    private NatPolicy natPolicy;
    private boolean pushNotificationAllowed;
    private Address mwiServerAddress;

    public Address getIdentityAddress() { return identityAddress; }

    public void setIdentityAddress(Address address) { identityAddress = address; }

    public Address getServerAddress() { return serverAddress; }

    public void setServerAddress(Address address) { serverAddress = address; }

    public TransportType getTransport() { return transport; }

    public void setTransport(TransportType transport) { this.transport = transport; }

    public boolean isOutboundProxyEnabled() { return outboundProxyEnabled; }

    /** With the outbound proxy on, the server address is the route. */
    public void setOutboundProxyEnabled(boolean enabled) {
        outboundProxyEnabled = enabled;
        routesAddresses = enabled && serverAddress != null ? new Address[] {serverAddress} : new Address[0];
    }

    public Address[] getRoutesAddresses() { return routesAddresses; }

    public void setRoutesAddresses(Address[] routes) { routesAddresses = routes == null ? new Address[0] : routes; }

    public boolean isRegisterEnabled() { return registerEnabled; }

    public void setRegisterEnabled(boolean enabled) { registerEnabled = enabled; }

    public int getExpires() { return expires; }

    public void setExpires(int expires) { this.expires = expires; }

    public AVPFMode getAvpfMode() { return avpfMode; }

    public void setAvpfMode(AVPFMode mode) { avpfMode = mode; }

    public int getAvpfRrInterval() { return avpfRrInterval; }

    public void setAvpfRrInterval(int interval) { avpfRrInterval = interval; }

    public NatPolicy getNatPolicy() { return natPolicy; }

    public void setNatPolicy(NatPolicy policy) { natPolicy = policy; }

    public boolean isPushNotificationAllowed() { return pushNotificationAllowed; }

    public void setPushNotificationAllowed(boolean allowed) { pushNotificationAllowed = allowed; }

    public Address getMwiServerAddress() { return mwiServerAddress; }

    public void setMwiServerAddress(Address address) { mwiServerAddress = address; }
}
