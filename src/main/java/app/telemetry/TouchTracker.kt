/*
 * Wraps an activity's Window.Callback so that each touch passes through trackTouch before it
 * reaches the wrapped callback, while the other callbacks are forwarded unchanged. Single-pointer
 * touches are classified on release as tap, long press or swipe from the down time and position
 * kept in TouchState, then logged through EventLogger with a target found by TargetResolver.
 * Multi-pointer movement is fed to MultiTouchDetector, and when its settle step returns offsets,
 * cancelPendingTouch sends a synthetic ACTION_CANCEL to the wrapped callback. It also sets a flag
 * that makes dispatchTouchEvent swallow the rest of that gesture.
 */
package app.telemetry

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TouchTracker(
    private val delegate: Window.Callback,
    activity: Activity
) : Window.Callback {

    /**
     * Held weakly so the tracker does not keep the activity alive; every use checks get() for
     * null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * The detector is given 30 dp converted to pixels, for example 60 px at density 2.
     */
    private val pointerTracker =
        MultiTouchDetector(activity.resources.displayMetrics.density * 30.0f)
    /**
     * Receives the system long-press timeout, read back as longPressTimeout on release, and 1.5
     * times the scaled touch slop, for example 24 px for a 16 px slop.
     */
    private val touchState =
        TouchState(
            ViewConfiguration.getLongPressTimeout().toLong(),
            ViewConfiguration.get(activity).scaledTouchSlop * 1.5f
        )
    /**
     * Runs longPressTask on the main thread, the same thread that delivers the touches.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val longPressTask = LongPressTask(this)

    /**
     * Copy obtained with MotionEvent.obtain and owned here, so it is recycled before being
     * replaced and when a cancel is sent.
     */
    private var pendingEvent: MotionEvent? = null
    /**
     * Resolved on ACTION_DOWN and read on ACTION_UP for taps and long presses.
     */
    private var lastTarget: ViewTarget? = null
    /**
     * Set by cancelPendingTouch; while true, trackTouch ignores events and dispatchTouchEvent
     * consumes them until an ACTION_UP or ACTION_CANCEL clears it.
     */
    private var cancelled = false

    fun trackTouch(ev: MotionEvent) {
        // dispatchTouchEvent clears the flag only after this call, so the UP or CANCEL that ends a
        // cancelled gesture is not tracked either.
        if (cancelled) return
        // Event time is uptime in milliseconds, the same clock as downTime, so their difference is
        // the gesture duration.
        val t = ev.eventTime
        val tracker = pointerTracker
        val acts = activityRef
        val st = touchState
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerTracker.reset()
                val x = ev.x
                val y = ev.y
                touchState.downTime = t
                touchState.downX = x
                touchState.downY = y
                touchState.swiped = false
                touchState.multiTouch = false
                val act = acts.get()
                // Prefers the target reported by the hit test, then the touched view, then the
                // fallback view converted by fromView; a failure leaves the target null, and a tap
                // is still logged without one.
                lastTarget = act?.window?.decorView?.let {
                    try {
                        val fallbackView = Ref.ObjectRef<View?>()
                        val touchedView = Ref.ObjectRef<View?>()
                        val target = Ref.ObjectRef<ViewTarget?>()
                        TargetResolver.hitTestDown(ev.x, ev.y, fallbackView, touchedView, target, it)
                        target.element ?: (touchedView.element ?: fallbackView.element)?.let { v ->
                            TargetResolver.fromView(v)
                        }
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Marks the gesture as multi-touch, which makes the final ACTION_UP classify to
                // nothing.
                st.multiTouch = true
                if (tracker.update(pointerCoords(ev), t)) {
                    // Only an accepted update keeps a copy of the event and re-arms the long-press
                    // task; the task is removed first, so at most one is queued.
                    pendingEvent?.recycle()
                    pendingEvent = MotionEvent.obtain(ev)
                    handler.removeCallbacks(longPressTask)
                    handler.postDelayed(longPressTask, 730L)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // The first pointer's position updates the swipe state on every move.
                st.onMove(x, y)

                val count = ev.pointerCount
                // The detector is fed only when three or more pointers are down or it has already
                // started a gesture.
                if (count >= 3 || tracker.gestureStart >= 0) {
                    if (tracker.update(pointerCoords(ev), t)) {
                        pendingEvent?.recycle()
                        pendingEvent = MotionEvent.obtain(ev)
                    } else {
                        // A rejected update drops the scheduled long-press task but keeps
                        // pendingEvent.
                        handler.removeCallbacks(longPressTask)
                    }
                    val offsets = tracker.settle(t)
                    // Non-null offsets from settle mean the touch is cancelled for the delegate.
                    if (offsets != null) cancelPendingTouch(offsets)
                }
            }
            MotionEvent.ACTION_UP -> {
                pointerTracker.reset()
                handler.removeCallbacks(longPressTask)
                val x = ev.x
                val y = ev.y
                val gesture: GestureEvent = when {
                    // A negative downTime means no down was seen or the gesture was already
                    // consumed or cancelled; this branch and the multi-touch branch both yield
                    // null, and the elvis return skips logging.
                    touchState.downTime < 0 -> null
                    else -> {
                        // The lift point is passed to onMove before swiped is read, so movement up
                        // to the release counts.
                        touchState.onMove(x, y)
                        val dur = t - touchState.downTime
                        val result = if (touchState.multiTouch) {
                            null
                        } else if (touchState.swiped) {
                            val dx = x - touchState.downX
                            val dy = y - touchState.downY
                            // The larger axis wins and a tie goes horizontal: dx -40, dy 25 gives
                            // left; dx 10, dy -30 gives up, because screen y grows downward.
                            val dir = when {
                                abs(dx) >= abs(dy) -> if (dx > 0) "right" else "left"
                                else -> if (dy > 0) "down" else "up"
                            }
                            GestureEvent(GestureType.SWIPE, touchState.downX, touchState.downY, dir, dur)
                        } else if (dur >= touchState.longPressTimeout) {
                            GestureEvent(GestureType.LONG, touchState.downX, touchState.downY, null, dur)
                        } else {
                            GestureEvent(GestureType.TAP, touchState.downX, touchState.downY, null, dur)
                        }
                        // Marks the down as consumed, so a second ACTION_UP produces nothing.
                        touchState.downTime = -1
                        result
                    }
                } ?: return

                // Logged events use wall-clock time, while durations above use event uptime.
                val ts = System.currentTimeMillis()
                when (gesture.type) {
                    GestureType.TAP -> {
                        EventLogger.logEvent(TargetResolver.instance.buildEvent(ts, lastTarget, false), true)
                    }
                    GestureType.LONG -> {
                        EventLogger.logEvent(TargetResolver.instance.buildEvent(ts, lastTarget, true), true)
                    }
                    GestureType.SWIPE -> {
                        // A swipe is hit-tested again at its down position with hitTestAt, which
                        // offers no fallback view.
                        val act = acts.get()
                        val swipeTarget = act?.window?.decorView?.let { dv ->
                            try {
                                val touchedView = Ref.ObjectRef<View?>()
                                val target = Ref.ObjectRef<ViewTarget?>()
                                TargetResolver.hitTestAt(gesture.x, gesture.y, touchedView, target, dv)
                                target.element ?: touchedView.element?.let { v ->
                                    TargetResolver.fromView(v)
                                }
                            } catch (e: Throwable) { null }
                        }
                        // Builds text such as "swipe left in list [d]": the target's role is used
                        // only when it equals "list", else its label, and the part after the
                        // direction is dropped when no target resolves.
                        val description = PiiRedactor.truncate(
                            200,
                            listOfNotNull(
                                "swipe ${gesture.direction ?: "?"}",
                                swipeTarget?.let { t ->
                                    val name = t.role?.takeIf { it == "list" } ?: t.label
                                    "in $name${t.detail()?.let { d -> " [$d]" } ?: ""}"
                                }
                            ).joinToString(" ")
                        )
                        EventLogger.logEvent(
                            UserEvent(
                                ts,
                                "swipe",
                                description,
                                description
                            ),
                            false
                        )
                    }
                }
                // Cleared so the next gesture cannot reuse this target.
                lastTarget = null
            }
            MotionEvent.ACTION_CANCEL -> {
                pointerTracker.reset()
                // Resetting downTime makes a later ACTION_UP for this gesture classify to nothing.
                touchState.downTime = -1
                handler.removeCallbacks(longPressTask)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // multiTouch stays set here, so the eventual ACTION_UP still logs nothing.
                pointerTracker.reset()
                handler.removeCallbacks(longPressTask)
            }
        }
    }

    fun cancelPendingTouch(coords: FloatArray) {
        // Removed first so the long-press task cannot fire after cancellation.
        handler.removeCallbacks(longPressTask)
        // Without a live activity the method returns here, and the pending event, flag and down
        // state stay as they are.
        val act = activityRef.get() ?: return
        pendingEvent?.let { pending ->
            val cancel = MotionEvent.obtain(pending)
            cancel.action = MotionEvent.ACTION_CANCEL
            try {
                // The cancel goes straight to the wrapped callback, bypassing this tracker, so
                // views drop the touch they were handling; an exception there is swallowed so the
                // copy is still recycled.
                delegate.dispatchTouchEvent(cancel)
            } catch (e: Throwable) {}
            cancel.recycle()
        }
        pendingEvent?.recycle()
        pendingEvent = null
        // From here on the rest of the gesture is consumed by dispatchTouchEvent.
        cancelled = true
        touchState.downTime = -1
        EventLogger.logCancelled(act, coords)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is forwarded untouched.
        if (ev == null) return delegate.dispatchTouchEvent(ev)
        if (EventLogger.isEnabled()) {
            try {
                // A failure inside tracking is swallowed, so the event still reaches the delegate.
                trackTouch(ev)
            } catch (e: Throwable) {}
        }
        if (cancelled) {
            // The ending UP or CANCEL clears the flag but is itself consumed.
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                cancelled = false
            }
            return true
        }
        return delegate.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null &&
            event.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP
        ) {
            // Only a completed BACK release is logged, not one marked as canceled; the event is
            // forwarded either way.
            if (!event.isCanceled) {
                EventLogger.logEvent(
                    UserEvent(
                        System.currentTimeMillis(),
                        "key",
                        "key ${"BACK"}",
                        "key ${"BACK"}"
                    ),
                    true
                )
            }
        }
        return delegate.dispatchKeyEvent(event)
    }

    /**
     * This and every remaining callback forward unchanged to the wrapped callback.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean =
        delegate.dispatchGenericMotionEvent(event)

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean =
        delegate.dispatchKeyShortcutEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        delegate.dispatchPopulateAccessibilityEvent(event)

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean =
        delegate.dispatchTrackballEvent(event)

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
        delegate.onCreatePanelMenu(featureId, menu)

    override fun onCreatePanelView(featureId: Int): View? =
        delegate.onCreatePanelView(featureId)

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
        delegate.onMenuItemSelected(featureId, item)

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
        delegate.onMenuOpened(featureId, menu)

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        delegate.onPointerCaptureChanged(hasCapture)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
        delegate.onPreparePanel(featureId, view, menu)

    override fun onProvideKeyboardShortcuts(
        data: MutableList<KeyboardShortcutGroup>?, menu: Menu?, deviceId: Int
    ) {
        delegate.onProvideKeyboardShortcuts(data, menu, deviceId)
    }

    override fun onSearchRequested(): Boolean =
        delegate.onSearchRequested()

    override fun onSearchRequested(searchEvent: SearchEvent): Boolean =
        delegate.onSearchRequested(searchEvent)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? =
        delegate.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? =
        delegate.onWindowStartingActionMode(callback, type)

    companion object {
        // Coordinates of all pointers still down, as x/y pairs; a lifting pointer is left out.
        fun pointerCoords(ev: MotionEvent): FloatArray {
            val count = ev.pointerCount
            // The action index means the lifting pointer only for ACTION_POINTER_UP; with three
            // pointers and index 1 lifting, the result is x0, y0, x2, y2.
            val upIdx = if (ev.actionMasked == MotionEvent.ACTION_POINTER_UP) ev.actionIndex else -1
            // Pairs are collected in a list and then copied into a FloatArray of exactly the kept
            // size.
            return ArrayList<Float>(count * 2).apply {
                for (i in 0 until count) {
                    if (i == upIdx) continue
                    add(ev.getX(i))
                    add(ev.getY(i))
                }
            }.let { list ->
                FloatArray(list.size) { list[it] }
            }
        }
    }
}
