@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package z0

import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObject
import java.util.concurrent.atomic.AtomicReference

/* R8 names of package z0: androidx.compose.runtime.snapshots. */

typealias A_2 = StateObject
typealias o_2 = SnapshotMutableState<*>
typealias q<T> = SnapshotStateList<T>
typealias q_2 = SnapshotStateList<Any?>
typealias t_2 = SnapshotStateMap<Any?, Any?>
typealias w_2 = SnapshotStateObserver

/**
 * `isReadIn(readerKind)`: whether the state object was read by a reader of that kind
 * (1 composition, 2 snapshot state observer, 4 snapshot flow).
 */
fun StateObject.b(readerKind: Int): Boolean {
    val method = javaClass.methods.firstOrNull { it.name.startsWith("isReadIn") } ?: return true
    return method.invoke(this, readerKind) as Boolean
}

/** The observer's private `pendingChanges`. */
val SnapshotStateObserver.b: AtomicReference<Any?>
    get() = observerMember("pendingChanges")

/** The observer's private `onChangedExecutor`. */
val SnapshotStateObserver.a: (() -> Unit) -> Unit
    get() = observerMember("onChangedExecutor")

private fun <T> SnapshotStateObserver.observerMember(name: String): T =
    SnapshotStateObserver::class.java.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this) as T
    }

private fun SnapshotStateObserver.call(name: String): Any? =
    SnapshotStateObserver::class.java.getDeclaredMethod(name).let {
        it.isAccessible = true
        it.invoke(this)
    }

/*
 * w_2 also stands for the observer's private static accessor of `drainChanges()`
 * (`z0.w_2.a(observer)`); a Kotlin type alias can't carry static members, so that call has no
 * mapping here.
 */

/** The observer's notification task (kind 0): its private `sendNotifications()`. */
fun v_2(kind: Int, observer: SnapshotStateObserver): () -> Unit = { observer.call("sendNotifications") }
