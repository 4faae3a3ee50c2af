/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A list of friends whose presence the core subscribes to. */
public class FriendList {
    private final java.util.List<Friend> friends = new java.util.ArrayList<>();
    private boolean subscriptionsEnabled;
    private int subscriptionUpdates;

    public void addFriend(Friend friend) { friends.add(friend); }

    public void setSubscriptionsEnabled(boolean enabled) { subscriptionsEnabled = enabled; }

    /** Refreshes the presence subscriptions of the list; counts the refreshes. */
    public void updateSubscriptions() {
        if (subscriptionsEnabled) subscriptionUpdates++;
    }

}
