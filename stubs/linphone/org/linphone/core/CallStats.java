/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Media statistics of one stream of a call; with no network behind the engine every figure is 0. */
public class CallStats {
    public float getDownloadBandwidth() { return 0f; }

    public float getUploadBandwidth() { return 0f; }

    public float getReceiverLossRate() { return 0f; }

    public float getSenderLossRate() { return 0f; }
}
