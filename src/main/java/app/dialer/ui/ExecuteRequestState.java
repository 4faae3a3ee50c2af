/*
 * An ActionEntry that is also an ErrorReporter; its constructor passes tag and call mode
 * unchanged.
 */
package app.dialer.ui;

import app.feature.ActionEntry;
import app.feature.CallMode;

/** app.feature.ActionEntry under the name SingletonRegistrar uses. */
public final class ExecuteRequestState extends ActionEntry implements ErrorReporter {
    public ExecuteRequestState(int tag, CallMode intEncoding) {
        super(tag, intEncoding);
    }
}
