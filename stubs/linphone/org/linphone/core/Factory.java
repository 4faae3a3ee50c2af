/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Entry point of the engine: makes cores, addresses and credentials. */
public class Factory {
    private static Factory instance;

    private final LoggingService loggingService = new LoggingService();
    private String logCollectionPath;
    private LogCollectionState logCollection = LogCollectionState.Disabled;
    private boolean debugMode;

    public static synchronized Factory instance() {
        if (instance == null) instance = new Factory();
        return instance;
    }

    public LoggingService getLoggingService() { return loggingService; }

    public void setDebugMode(boolean enable, String tag) { debugMode = enable; }

    public void setLogCollectionPath(String path) { logCollectionPath = path; }

    public void enableLogCollection(LogCollectionState state) { logCollection = state; }

    /** The parsed address, or null when the text is not a SIP address. */
    public Address createAddress(String address) { return Address.parse(address); }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, ha1, realm, domain);
    }

    public VideoActivationPolicy createVideoActivationPolicy() { return new VideoActivationPolicy(); }

    /** A stopped core; the two config paths are not read. */
    public Core createCore(String configPath, String factoryConfigPath, android.content.Context context) {
        return new Core(loggingService);
    }
}
