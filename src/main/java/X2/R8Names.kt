@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package X2

import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.NetworkStateTracker24

/**
 * androidx.work.impl.constraints.trackers.NetworkStateTracker24, the tracker a network callback of
 * the other kind refreshes. The library class is final and keeps its tag private, so this forwards
 * to the [tracker] it holds and writes the tag out.
 */
class f_2(@JvmField val tracker: NetworkStateTracker24) {

    /** readSystemState(): the network state read from the system now. */
    fun f(): NetworkState = tracker.readSystemState()

    /** state = [state]: stores the state and tells the tracker's listeners when it changed. */
    fun c(state: NetworkState) {
        tracker.state = state
    }

    companion object {
        /** The tracker's private TAG: WorkManager's prefixed tag "NetworkStateTracker". */
        @JvmField
        val i: String = Logger.tagWithPrefix("NetworkStateTracker")
    }
}

/** The holder of a channel `x` whose completion ContourLambda kind 20 handles (written from that caller). */
class h_2(@JvmField val x: Any?)
