/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Why a request failed: SIP status code (0 when no response came) and phrase. */
public class ErrorInfo {
    private final int protocolCode;
    private final String phrase;

    ErrorInfo(int protocolCode, String phrase) {
        this.protocolCode = protocolCode;
        this.phrase = phrase;
    }

    public int getProtocolCode() { return protocolCode; }

}
