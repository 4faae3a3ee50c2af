/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A sound card of the device: its kind and whether it plays and/or records. */
public class AudioDevice {
    /** Kind of device. */
    public enum Type { Microphone, Earpiece, Speaker, Bluetooth, Headphones, Headset }

    /** What a device can do. */
    public enum Capabilities { CapabilityRecord, CapabilityPlay }

    private final Type type;
    private final java.util.Set<Capabilities> capabilities;

    AudioDevice(Type type, Capabilities... capabilities) {
        this.type = type;
        this.capabilities = java.util.EnumSet.noneOf(Capabilities.class);
        java.util.Collections.addAll(this.capabilities, capabilities);
    }

    public Type getType() { return type; }

    public boolean hasCapability(Capabilities capability) { return capabilities.contains(capability); }

    @Override
    public String toString() { return type.name(); }
}
