/*
 * Tracks specs that ask for a metered network and lets them run only while the tracker's
 * NetworkState shows a connected, metered network.
 */
package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {

    static {
        Logger.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrainedState(Object state) {
        NetworkState networkState = (NetworkState) state;
        // An unmetered connection blocks these specs just as having no connection does.
        return !networkState.isConnected || !networkState.isMetered;
    }
}
