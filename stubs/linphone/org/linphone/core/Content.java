/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Body of a SIP message. */
public class Content {
    private final byte[] buffer;

    Content(byte[] buffer) { this.buffer = buffer; }

    public String getUtf8Text() { return new String(buffer, java.nio.charset.StandardCharsets.UTF_8); }

    public String getStringBuffer() { return getUtf8Text(); }

    public byte[] getBuffer() { return buffer; }
}
