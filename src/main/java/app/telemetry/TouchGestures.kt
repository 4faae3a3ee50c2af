package app.telemetry

import kotlin.math.abs
import kotlin.math.hypot

/** Kind of a finished one-finger gesture. */
enum class GestureType { TAP, LONG, SWIPE }

/** One finished gesture: where it started, its swipe direction and how long it took (ms). */
data class GestureEvent(val type: GestureType, val x: Float, val y: Float, val direction: String?, val durationMs: Long)

/**
 * State of the current one-finger gesture. A move farther than [swipeSlop] from the press makes
 * it a swipe; [downTime] is -1 when no gesture is under way.
 */
class TouchState(val longPressTimeout: Long, private val swipeSlop: Float) {
    var downTime = -1L
    var downX = 0f
    var downY = 0f
    var swiped = false
    var multiTouch = false

    fun onMove(x: Float, y: Float) {
        if (!swiped && hypot(x - downX, y - downY) > swipeSlop) swiped = true
    }
}

/**
 * Watches three or more fingers on the screen: held still (see [LongPressTask]) or moved together
 * by [threshold] pixels, they make the bug-report gesture.
 */
class MultiTouchDetector(private val threshold: Float) {
    /** Uptime the current gesture began, -1 when none. */
    var gestureStart = -1L
        private set
    private var start = FloatArray(0)
    private var last = FloatArray(0)

    fun reset() {
        gestureStart = -1L
        start = FloatArray(0)
        last = FloatArray(0)
    }

    /**
     * Takes the pointer positions (x/y pairs). With fewer than three pointers there is no gesture
     * and the update is rejected. A new gesture, or a changed pointer count, starts over from
     * these positions; otherwise the update is accepted while no pointer has moved [threshold].
     */
    fun update(coords: FloatArray, time: Long): Boolean {
        if (coords.size < 6) return false
        if (gestureStart < 0 || coords.size != start.size) {
            gestureStart = time
            start = coords.copyOf()
            last = coords.copyOf()
            return true
        }
        last = coords.copyOf()
        return coords.indices.step(2).all { hypot(coords[it] - start[it], coords[it + 1] - start[it + 1]) < threshold }
    }

    /**
     * The mean offset (dx, dy) once all pointers have moved at least [threshold] the same way,
     * else null.
     */
    fun settle(time: Long): FloatArray? {
        if (gestureStart < 0 || time < gestureStart || last.size != start.size) return null
        val n = start.size / 2
        var dx = 0f
        var dy = 0f
        for (i in 0 until n) {
            val px = last[2 * i] - start[2 * i]
            val py = last[2 * i + 1] - start[2 * i + 1]
            if (hypot(px, py) < threshold) return null
            dx += px; dy += py
        }
        dx /= n; dy /= n
        // Fingers spreading or pinching have a small mean offset: only a shared move settles.
        if (hypot(dx, dy) < threshold || (abs(dx) < 1f && abs(dy) < 1f)) return null
        return floatArrayOf(dx, dy)
    }
}

/** Fires when three or more fingers stayed still long enough: the held gesture, with no offset. */
class LongPressTask(private val tracker: TouchTracker) : Runnable {
    override fun run() {
        tracker.cancelPendingTouch(FloatArray(0))
    }
}
