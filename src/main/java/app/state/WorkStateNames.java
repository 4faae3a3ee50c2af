/*
 * Defines IDLE as 0 and, when the class loads, makes four x_2.z calls, one for each state name,
 * and keeps none of their results.
 */
package app.state;

import androidx.fragment.app.x_2;

import app.dialer.ui.LookupUtils;

public abstract class WorkStateNames {
    public static final int IDLE;

    static {
        IDLE = 0;
        x_2.z("state", LookupUtils.instance(), "idle");
        x_2.z("state", LookupUtils.instance(), "acquired");
        x_2.z("state", LookupUtils.instance(), "queued");
        x_2.z("state", LookupUtils.instance(), "in-flight");
    }
}
