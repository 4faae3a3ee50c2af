/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A message-waiting notification for an account. */
public class MessageWaitingIndication {
    private final Address accountAddress;
    private final MessageWaitingIndicationSummary[] summaries;

    MessageWaitingIndication(Address accountAddress, MessageWaitingIndicationSummary[] summaries) {
        this.accountAddress = accountAddress;
        this.summaries = summaries;
    }

    public Address getAccountAddress() { return accountAddress; }

    public MessageWaitingIndicationSummary[] getSummaries() { return summaries; }

    public boolean hasMessageWaiting() {
        for (MessageWaitingIndicationSummary s : summaries) if (s.getNbNew() > 0) return true;
        return false;
    }
}
