@file:Suppress("ClassName", "unused")

package d

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/* R8 names of package d: androidx.activity. */

/** The back press dispatcher. */
typealias y_2 = OnBackPressedDispatcher

/** `addCallback(owner, onBackPressedCallback)`. */
fun OnBackPressedDispatcher.a(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) =
    addCallback(owner, onBackPressedCallback)

/** ComponentActivity's private reportFullyDrawnExecutor. */
val androidx.activity.ComponentActivity.reportFullyDrawnExecutor: java.util.concurrent.Executor
    get() = androidx.activity.ComponentActivity::class.java.getDeclaredField("reportFullyDrawnExecutor")
        .let { it.isAccessible = true; it.get(this) as java.util.concurrent.Executor }

/** ComponentActivity's private addObserverForBackInvoker(dispatcher). */
fun androidx.activity.ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
    androidx.activity.ComponentActivity::class.java
        .getDeclaredMethod("addObserverForBackInvoker", OnBackPressedDispatcher::class.java)
        .let { it.isAccessible = true; it.invoke(this, dispatcher) }
}

/** ComponentActivity's runnable of kind 1, the dispatcher's fallback: the activity's own back press. */
class d_2(private val activity: androidx.activity.ComponentActivity, private val kind: Int) : Runnable {
    override fun run() = activity.onBackPressed()
}
