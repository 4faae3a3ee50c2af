/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A watched contact: its address, name and presence. */
public class Friend {
    private Address address;
    private String name;
    private boolean subscribesEnabled;
    private ConsolidatedPresence consolidatedPresence = ConsolidatedPresence.Offline;

    public Address getAddress() { return address; }

    public void setAddress(Address address) { this.address = address; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setSubscribesEnabled(boolean enabled) { subscribesEnabled = enabled; }

    public ConsolidatedPresence getConsolidatedPresence() { return consolidatedPresence; }
}
