/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** The core's "section / key = value" configuration, kept in memory. */
public class Config {
    private final java.util.Map<String, String> values = new java.util.HashMap<>();

    public void setInt(String section, String key, int value) {
        values.put(section + "/" + key, Integer.toString(value));
    }
}
