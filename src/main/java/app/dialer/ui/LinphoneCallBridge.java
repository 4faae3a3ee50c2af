package app.dialer.ui;

import app.feature.CallMode;

/** app.feature.CallMode's values under the name SingletonRegistrar uses. */
public final class LinphoneCallBridge {
    public static final CallMode DEFAULT = CallMode.DEFAULT;

    private LinphoneCallBridge() {
    }
}
