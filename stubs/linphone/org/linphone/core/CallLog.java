/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Log entry of a call; its call id is the SIP Call-ID. */
public class CallLog {
    private final String callId;

    CallLog(String callId) { this.callId = callId; }

    public String getCallId() { return callId; }
}
