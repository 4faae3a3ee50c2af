/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** An outgoing SUBSCRIBE dialog (for example the "dialog" package of a BLF line). */
public class Event {
    private final Core core;
    private final Address toAddress;
    private final String name;
    private final int expires;
    private final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
    private SubscriptionState state = SubscriptionState.None;
    private ErrorInfo errorInfo;

    Event(Core core, Address toAddress, String name, int expires) {
        this.core = core;
        this.toAddress = toAddress;
        this.name = name;
        this.expires = expires;
    }

    public Address getToAddress() { return toAddress; }

    public ErrorInfo getErrorInfo() { return errorInfo; }

    public void addCustomHeader(String name, String value) { headers.put(name, value); }

    /** Sends the SUBSCRIBE; the core reports it active, or failed when the network is down. */
    public int sendSubscribe(Content body) {
        core.subscribe(this);
        return 0;
    }

    /** Ends the subscription; the core reports it terminated. */
    public void terminate() {
        if (state == SubscriptionState.Terminated || state == SubscriptionState.Error) return;
        core.unsubscribe(this);
    }

    void setState(SubscriptionState state, ErrorInfo errorInfo) {
        this.state = state;
        this.errorInfo = errorInfo;
    }
}
