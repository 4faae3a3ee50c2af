/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Credentials the core answers a challenge with. */
public class AuthInfo {
    private final String username;
    private final String userid;
    private final String password;
    private final String ha1;
    private final String realm;
    private final String domain;

    AuthInfo(String username, String userid, String password, String ha1, String realm, String domain) {
        this.username = username;
        this.userid = userid;
        this.password = password;
        this.ha1 = ha1;
        this.realm = realm;
        this.domain = domain;
    }

    public String getUsername() { return username; }

    String getRealm() { return realm; }

    /** True when this entry answers for the given user at the given domain (a null domain matches any). */
    boolean matches(String user, String atDomain) {
        if (username == null || !username.equals(user)) return false;
        return domain == null || atDomain == null || domain.equalsIgnoreCase(atDomain);
    }

    /** Holds something to answer a challenge with. */
    boolean hasSecret() {
        return (password != null && !password.isEmpty()) || (ha1 != null && !ha1.isEmpty());
    }
}
