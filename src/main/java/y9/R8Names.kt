@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package y9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/* R8 names of package y9: kotlinx.coroutines.flow. */

/** `compareAndSet(expect, update)` of a mutable state flow, called on its erased type. */
fun MutableStateFlow<*>.i(expect: Any?, update: Any?): Boolean =
    (this as MutableStateFlow<Any?>).compareAndSet(expect, update)

/** A flow collector. */
typealias i_2<T> = FlowCollector<T>

/** `combine(flow1, flow2, transform)`. */
fun K_2(flow1: Flow<*>, flow2: Flow<*>, transform: Function3<*, *, *, *>): Flow<Any?> =
    combine(flow1, flow2, transform as suspend (Any?, Any?) -> Any?)

/** `flow(block)`: a cold flow running [block] with its collector; [kind] is the merged class's selector. */
fun k_2(kind: Int, block: Function2<*, *, *>): Flow<Any?> =
    flow(block as suspend FlowCollector<Any?>.() -> Unit)

/** SharingStarted factories. */
object Y_2 {
    /** `SharingStarted.WhileSubscribed(stopTimeoutMillis)`; the masked replay expiration keeps its default. */
    @JvmStatic
    fun a(defaults: Int, stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}

/** Flow operators. */
object n_2 {
    /** `stateIn(scope, started, initialValue)`; the flow's values are of [initialValue]'s type. */
    @JvmStatic
    fun <T> q(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        (flow as Flow<T>).stateIn(scope, started, initialValue)

    /** `distinctUntilChanged()`. */
    @JvmStatic
    fun <T> j(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** `MutableStateFlow.value = value`. */
fun <T> MutableStateFlow<T>.j(value: T) {
    this.value = value
}
