/*
 * Keeps, for one kind of constraint, the ids of the given work specs that carry it. It joins a
 * shared ConstraintTracker while that list is non-empty and reports the tracker's state for those
 * ids to a monitor. Subclasses decide which specs carry the constraint and which states block it.
 * track() rebuilds the ids and registers or unregisters under the tracker's lock, then
 * notifyListener sorts the ids into met or not-met callbacks.
 */
package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import app.constraints.work.ConstraintsCallback;
import app.constraints.work.WorkConstraintsMonitor;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;

/** Observes work specs that have the constraint this controller checks. */
public abstract class ConstraintController {

    public final ConstraintTracker tracker;
    /**
     * Ids from the last track() call whose spec passed hasConstraint; cleared at the start of each
     * call, and while empty notifyListener does nothing.
     */
    public final ArrayList workSpecIds = new ArrayList();
    /**
     * Cast to WorkConstraintsMonitor in notifyListener, so it must be one; null turns
     * notifications off.
     */
    public ConstraintListener listener;
    /**
     * Last tracker state copied in track(); notifyListener treats null as constrained.
     */
    public Object state;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec spec);

    public abstract boolean isConstrainedState(Object state);

    public final void track(Iterable workSpecs) {
        workSpecIds.clear();
        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            WorkSpec spec = (WorkSpec) iterator.next();
            if (hasConstraint(spec)) {
                workSpecIds.add(spec.id);
            }
        }

        // With no matching specs the controller leaves the tracker's listener set.
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                // add is true only when this controller was not yet registered; the very first
                // listener reads the initial state and starts the tracker.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        Logger.get()
                                .debug(
                                        ConstraintTracker.TAG,
                                        String.format(
                                                "%s: initial state = %s",
                                                tracker.getClass().getSimpleName(),
                                                tracker.currentState));
                        tracker.startTracking();
                    }

                    Object obj = state = tracker.currentState;
                    notifyListener(listener, obj);
                }
            }
        }
        // Runs on every path, so the listener also hears the cached state when registration did
        // not change; with an empty id list it returns at once.
        notifyListener(listener, state);
    }

    public final void notifyListener(ConstraintListener listener, Object state) {
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }

        // Null or constrained state reports every id as not met; otherwise only ids the monitor
        // finds fully met are reported, e.g. ids [a, b] with only a met gives
        // onAllConstraintsMet([a]).
        if (state == null || isConstrainedState(state)) {
            ArrayList arrayList = workSpecIds;
            WorkConstraintsMonitor callback = (WorkConstraintsMonitor) listener;
            synchronized (callback.lock) {
                ConstraintsCallback notMetCallback = callback.constraintsCallback;
                if (notMetCallback != null) {
                    notMetCallback.onAllConstraintsNotMet(arrayList);
                }
            }
        } else {
            ArrayList arrayList1 = workSpecIds;
            WorkConstraintsMonitor callback2 = (WorkConstraintsMonitor) listener;
            synchronized (callback2.lock) {
                ArrayList arrayList2 = new ArrayList();
                Iterator iterator = arrayList1.iterator();
                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    if (callback2.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsMonitor.TAG, "Constraints met for " + id);
                        arrayList2.add(id);
                    }
                }
                ConstraintsCallback metCallback = callback2.constraintsCallback;
                if (metCallback != null) {
                    metCallback.onAllConstraintsMet(arrayList2);
                }
            }
        }
    }
}
