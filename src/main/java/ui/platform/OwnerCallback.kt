/*
 * Acts as a one-argument callback whose branch is chosen by type. Type 0 forwards an
 * AccessibilityEvent to the owner view's parent and returns that call's Boolean result. Any other
 * type treats the argument as a TouchState and observes it through the view's snapshot observer.
 */
package ui.platform

import android.view.accessibility.AccessibilityEvent
import app.auth.LambdaDispatcher
import kotlin.jvm.internal.Lambda

class OwnerCallback(
    val owner: ComposeAccessibilityDelegate,
    val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A wrong argument type for the chosen branch fails at the cast with ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {
                val accessibilityEvent = p0 as AccessibilityEvent
                return owner.view.parent
                    .requestSendAccessibilityEvent(owner.view, accessibilityEvent)
            }
            else -> {
                val touchState = p0 as TouchState
                // Only observe states that are still registered
                if (touchState.activeStates.contains(touchState)) {
                    owner.view.snapshotObserver.observe(
                        touchState,
                        owner.observeCallback,
                        LambdaDispatcher(touchState, 27, owner)
                    )
                }
                // The observing branch always returns Unit, whether or not the state was observed.
                return Unit
            }
        }
    }
}
