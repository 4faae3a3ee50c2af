/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Message counts of one context (voice, fax, ...) of a message-waiting notification. */
public class MessageWaitingIndicationSummary {
    private final int nbNew;

    MessageWaitingIndicationSummary(int nbNew) { this.nbNew = nbNew; }

    public int getNbNew() { return nbNew; }
}
