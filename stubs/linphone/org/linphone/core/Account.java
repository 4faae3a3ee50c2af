/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** An account added to the core, with its registration state and last error. */
public class Account {
    private static long nextPointer = 1;

    private final Core core;
    private final AccountParams params;
    private final long nativePointer;
    private RegistrationState state = RegistrationState.None;
    private ErrorInfo errorInfo;

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params;
        synchronized (Account.class) {
            nativePointer = nextPointer++;
        }
    }

    public AccountParams getParams() { return params; }

    RegistrationState getState() { return state; }

    public ErrorInfo getErrorInfo() { return errorInfo; }

    /** Stands for the engine object behind this wrapper; one per account. */
    public long getNativePointer() { return nativePointer; }

    void setState(RegistrationState state, ErrorInfo errorInfo) {
        this.state = state;
        this.errorInfo = errorInfo;
    }
}
