/*
 * Implements five constraint checks in one class, with kind choosing both which spec field counts
 * and how the tracker's state is read.
 */
package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

/** Constraint controller for the constraint selected by {@code kind}. */
public final class KindedConstraintController extends ConstraintController {

    /** The constraint family this controller observes. */
    public final int kind;

    public KindedConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public final boolean hasConstraint(WorkSpec spec) {
        // Kinds 0 to 3 are charging, battery not low, any connection and unmetered network; every
        // other value, negative ones too, means storage not low.
        switch (kind) {
            case 0:
                return spec.constraints.requiresCharging;
            case 1:
                return spec.constraints.requiresBatteryNotLow;
            case 2:
                return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                // Temporarily unmetered requests count here only on API level 30 and above; below
                // that such specs are not tracked by this kind.
                return spec.constraints.requiredNetworkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30
                                && spec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return spec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isConstrainedState(Object state) {
        // The state must suit the kind, a Boolean for 0, 1 and the default and a NetworkState for
        // 2 and 3, or the cast throws.
        switch (kind) {
            case 0:
                return !((Boolean) state).booleanValue();
            case 1:
                return !((Boolean) state).booleanValue();
            case 2:
                NetworkState connected = (NetworkState) state;
                // A connected network that is not validated still counts as constrained.
                return !(connected.isConnected && connected.isValidated); // connected && validated
            case 3:
                NetworkState unmetered = (NetworkState) state;
                return !unmetered.isConnected || unmetered.isMetered; // connected && not metered
            default:
                return !((Boolean) state).booleanValue();
        }
    }
}
