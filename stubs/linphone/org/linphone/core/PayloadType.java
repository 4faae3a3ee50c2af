/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A codec the core offers, with its enabled flag. */
public class PayloadType {
    private final String mimeType;
    private boolean enabled;

    PayloadType(String mimeType, boolean enabled) {
        this.mimeType = mimeType;
        this.enabled = enabled;
    }

    public String getMimeType() { return mimeType; }

    public boolean enabled() { return enabled; }

    /** Returns 0, as the engine does on success. */
    public int enable(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }

    @Override
    public String toString() { return mimeType; }
}
