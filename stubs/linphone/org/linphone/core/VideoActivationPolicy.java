/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Whether the core accepts and starts video on its own. */
public class VideoActivationPolicy {
    private boolean automaticallyAccept;
    private boolean automaticallyInitiate;

    VideoActivationPolicy() {}

    public void setAutomaticallyAccept(boolean enable) { automaticallyAccept = enable; }

    public void setAutomaticallyInitiate(boolean enable) { automaticallyInitiate = enable; }
}
