/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** STUN/ICE/TURN settings of an account. */
public class NatPolicy {
    private boolean stunEnabled;
    private boolean iceEnabled;
    private boolean turnEnabled;
    private String stunServer;
    private String stunServerUsername;

    public boolean isStunEnabled() { return stunEnabled; }

    public void setStunEnabled(boolean enabled) { stunEnabled = enabled; }

    public boolean isIceEnabled() { return iceEnabled; }

    public void setIceEnabled(boolean enabled) { iceEnabled = enabled; }

    public boolean isTurnEnabled() { return turnEnabled; }

    public void setTurnEnabled(boolean enabled) { turnEnabled = enabled; }

    public String getStunServer() { return stunServer; }

    public void setStunServer(String server) { stunServer = server; }

    public String getStunServerUsername() { return stunServerUsername; }

    public void setStunServerUsername(String username) { stunServerUsername = username; }
}
