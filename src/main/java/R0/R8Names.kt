package R0

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/** androidx.compose.ui.input.pointer.util.VelocityTracker */
typealias e_2 = VelocityTracker

/** androidx.compose.ui.input.pointer.util.VelocityTrackerKt */
object f_2 {
    /** VelocityTracker.addPointerInputChange(event) */
    @JvmStatic
    fun a(tracker: VelocityTracker, event: PointerInputChange) = tracker.addPointerInputChange(event)
}
