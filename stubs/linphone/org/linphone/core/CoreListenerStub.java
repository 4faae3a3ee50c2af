/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Listener of core events; every callback does nothing unless overridden. */
public abstract class CoreListenerStub {
    public void onGlobalStateChanged(Core core, GlobalState state, String message) {}

    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {}

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {}

    public void onSubscriptionStateChanged(Core core, Event linphoneEvent, SubscriptionState state) {}

    public void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body) {}

    public void onNotifyPresenceReceived(Core core, Friend linphoneFriend) {}

    public void onMessageWaitingIndicationChanged(Core core, Event event, MessageWaitingIndication mwi) {}
}
