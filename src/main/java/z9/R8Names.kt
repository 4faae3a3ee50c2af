@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package z9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/* R8 names of package z9: kotlinx.coroutines.flow.internal. */

/**
 * The channel flow of `transformLatest(transform)` over [flow], with its context, capacity and
 * overflow (the defaults are EmptyCoroutineContext, BUFFERED and SUSPEND).
 */
fun q_2(
    transform: Function3<*, *, *, *>, flow: Flow<*>, context: CoroutineContext, capacity: Int,
    onBufferOverflow: BufferOverflow,
): Flow<Any?> {
    var result = (flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
    if (capacity != Channel.BUFFERED || onBufferOverflow != BufferOverflow.SUSPEND) {
        result = result.buffer(capacity, onBufferOverflow)
    }
    return if (context == EmptyCoroutineContext) result else result.flowOn(context)
}
