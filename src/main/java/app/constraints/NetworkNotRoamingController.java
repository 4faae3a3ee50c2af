/*
 * Tracks specs that require a non-roaming network, judging them by the NetworkState its tracker
 * reports.
 */
package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {

    static {
        Logger.createTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrainedState(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Met only when connected and not roaming; being offline or roaming each blocks the specs.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
